/*
 * Adds page-based loading on top of BaseActivity. After the base setup it wires the
 * SmartRefreshLayout and loads the first page. Pull-to-refresh resets pageIndex to FIRST_PAGE and
 * reloads, while load-more increments pageIndex and calls loadPage, which subclasses implement.
 * finishLoading then closes either the refresh header or the load-more footer, depending on
 * pageIndex.
 */
package com.shop.base.base;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.union.xlc.R;
import com.shop.base.mvp.BasePresenter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * activity基类
 */
public abstract class BaseListActivity<P extends BasePresenter> extends BaseActivity<P> {

    public SmartRefreshLayout refreshLayout;

    /**
     * Static and non-final, so changing it affects every list activity.
     */
    public static int FIRST_PAGE = 1;

    public int pageIndex = FIRST_PAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        // Runs after the base onCreate, so the presenter already exists when the first page loads.
        loadPage(pageIndex);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    /**
     * 加载页面数据(子类重写)
     */
    public void loadPage(int page) {

    }

    /**
     * 初始化刷新列表布局
     */
    public final void initRefreshLayout() {
        refreshLayout = findView(R.id.refreshLayout);
        if (refreshLayout != null) {
            // With auto load-more off, loading the next page needs an explicit pull-up instead of
            // starting when the list reaches its end.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
                onRefresh();
            });

            refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshlayout -> {
                // Skipped during a refresh so pageIndex does not advance while page one is
                // reloading.
                if (refreshLayout.isRefreshing()) return;
                loadNextPage();
            });
        }
    }

    /**
     * 下拉刷新(默认刷新第一页，子类重写)
     */
    public void onRefresh() {
        pageIndex = FIRST_PAGE;
        loadPage(pageIndex);
    }

    /**
     * 结束刷新
     */
    public final void finishRefresh() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    /**
     * 结束加载更多
     */
    public final void finishLoadMore() {
        if (refreshLayout != null) refreshLayout.finishLoadMore();
    }

    /**
     * 加载更多没有更多数据
     */
    public void finishLoadMoreWithNoData() {
        if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 结束数据加载(刷新/加载更多)
     */
    public void finishLoading() {
        // Example: after a refresh pageIndex is 1, so the refresh header closes; after one
        // load-more it is 2, so the load-more footer closes instead.
        if (pageIndex == 1) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
    }

    /**
     * 加载下一页(页码+1)
     */
    public void loadNextPage() {
        pageIndex++;
        loadPage(pageIndex);
    }
}
