/*
 * PageTransformer whose transformPage leaves every page view unchanged, so pages keep ViewPager's
 * default sliding.
 */
package app.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 不做任何变换的页面变换器
 *
 */
public class EmptyPageListener implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // 空方法
    }
}
