/*
 * Supplies the default load-more footer: the layout id comes from LayoutIds and the three child
 * view ids from R, and LoadMoreBinder toggles those children.
 */
package app.loadmore.impl;

import com.union.xlc.R;
import app.net.LayoutIds;

/**
 * 默认加载更多布局绑定器
 */
public final class QuickViewLoadMoreBinder extends LoadMoreBinder {

    @Override
    public int getLoadMoreViewId() {
        return LayoutIds.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
