/*
 * Shows the fragment's scroll-to-top view only while the app bar is fully collapsed, and hides it
 * at every other offset, on each offset change.
 */
package app.detail.listener;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final HomeRecommendedFragment fragment;

    public AppBarOffsetListener2(HomeRecommendedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a scroll range of 300, an offset of -300 shows the view and -299 hides it.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()){
            HomeRecommendedFragment.getScrollTopView(fragment).setVisibility(View.VISIBLE);
        }else {
            HomeRecommendedFragment.getScrollTopView(fragment).setVisibility(View.GONE);
        }
    }
}
