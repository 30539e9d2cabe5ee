/*
 * Supplies the home tab strip: one title view for each entry in HomeFragment's titles, and a white
 * line under the selected tab. Tapping title index moves the view pager to page index, so titles
 * and pages must keep the same order.
 */
package app.detail.listener;

import android.content.Context;
import android.graphics.Color;

import app.countdown.DensityUtils;
import e.app.base.widget.indicator.navigator.common.base.NavigatorAdapter;
import e.app.base.widget.indicator.navigator.common.base.NavigatorIndicator;
import e.app.base.widget.indicator.navigator.common.base.TitleView;
import e.app.base.widget.indicator.navigator.common.line.LineIndicator;
import app.ui.colortab.ColorChangeTextView;
import e.app.base.widget.indicator.navigator.common.title.ColorTitleView;

public class HomeTabAdapter extends NavigatorAdapter {
    public final HomeFragment fragment;

    public HomeTabAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // This reads the live list, so the count matches however many titles setCategories has
        // added.
        return HomeFragment.getTitles(fragment).size();
    }

    @Override
    public TitleView getTitleView(Context context, final int index) {
        // A new view is built on each call, typed as ColorTitleView.
        ColorTitleView simplePagerTitleView = new ColorChangeTextView(context);
        //简单设置了下普通状态和选中状态下的文本颜色
        simplePagerTitleView.setNormalColor(Color.parseColor("#EDF6FF"));
        simplePagerTitleView.setSelectedColor(Color.WHITE);
        // The same index picks the title, so title view i shows titles entry i.
        simplePagerTitleView.setText((CharSequence) HomeFragment.getTitles(fragment).get(index));
        //点击我们的标题时，切换ViewPager的内容
        simplePagerTitleView.setOnClickListener(v -> HomeFragment.getViewPager(fragment).setCurrentItem(index));
        return simplePagerTitleView;
    }

    @Override
    public NavigatorIndicator getIndicator(Context context) {
        //设置底部的指示线
        LineIndicator linePagerIndicator = new LineIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setColors(Color.WHITE);
        // The line is 2dp high and 16dp wide, and the 100dp round radius is far larger than that
        // height.
        linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2.0F));
        linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 16.0F));
        linePagerIndicator.setRoundRadius(DensityUtils.dp2px(context, 100.0F));
        return linePagerIndicator;
    }
}
