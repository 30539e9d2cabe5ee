/*
 * Places the subclass layout inside a shared list layout and connects that layout's
 * SmartRefreshLayout to paged loading. Pull-to-refresh resets pageIndex and calls loadPage;
 * load-more advances pageIndex unless noMoreData is set. Subclasses override loadPage to fetch
 * data and call finishLoading when done, which ends the refresh or the load-more animation
 * depending on the page.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.union.xlc.R;
import app.net.LayoutIds;

import com.shop.base.mvp.BasePresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * BaseListFragment
 * 基类的ListFragment
 * 基于SmartRefreshLayout的封装
 */
public abstract class BaseListFragment<P extends BasePresenter> extends BaseFragment<P> {
    /**
     * Static, so changing it changes the starting page for every list fragment.
     */
    public static int defaultPageIndex = 1;
    public int pageIndex = defaultPageIndex;
    public boolean autoLoad = true;
    public boolean noMoreData = false;
    public SmartRefreshLayout refreshLayout;

    //加载布局
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_base_list_vew, container, false);
        FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
        int layoutId = getLayoutId();
        // Reset each time the view is created, so a recreated view starts again from the first
        // page.
        pageIndex = defaultPageIndex;
        // A layout id of 0 or less leaves the container empty.
        if (layoutId > 0) {
            View view = inflater.inflate(layoutId, container, false);
            flContainer.addView(view);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        // Runs after super.onViewCreated, so the presenter is already attached when the first page
        // is requested.
        if (autoLoad) {
            loadPage(pageIndex);
        }
    }

    public final void initRefreshLayout() {
        refreshLayout = findView(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> onRefreshData());
            refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
                // Load-more is skipped while refreshLayout.isRefreshing() holds.
                if (refreshLayout.isRefreshing()) return;
                loadNextPage();
            });
        }
    }

    /**
     * 刷新页面
     * override
     */
    public void onRefreshData() {
        pageIndex = defaultPageIndex;
        loadPage(pageIndex);
    }

    public final void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public final void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 刷新完成
     */
    public void finishLoading() {
        // Checks for page 1. After a refresh pageIndex is 1, so finishRefresh is called; after two
        // load-more calls it is 3, so finishLoadMore is called.
        if (pageIndex == 1) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
    }

    public void loadNextPage() {
        // With noMoreData set, the index stays where it is and the same page is requested again;
        // from page 2 that means loadPage(2) once more.
        if (!noMoreData) {
            pageIndex++;
        }
        loadPage(pageIndex);
    }

    public void loadPage(int pageIndex) {
    }

    public void setNoMoreData(boolean value) {
        noMoreData = value;
    }
}
