package com.shop.base.base;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.net.IdRes;
import com.shop.base.mvp.BasePresenter;

import e.l.a.b.f.c_2;

/**
 * activity基类
 */
public abstract class BaseListActivity<P extends BasePresenter> extends BaseActivity<P> {

    public SmartRefreshLayout refreshLayout;

    /**
     * Page numbers start at 1.
     */
    public static int FIRST_PAGE = 1;

    public int pageIndex = FIRST_PAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        // The first page loads after super.onCreate has set up views and the presenter.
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
        refreshLayout = findView(IdRes.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.e(false);
            refreshLayout.a((c_2) refreshlayout -> {
                onRefresh();
            });

            refreshLayout.a((e.l.a.b.f.a_2) refreshlayout -> {
                if (refreshLayout.f()) return;
                loadNextPage();
            });
        }
    }

    /**
     * 下拉刷新(默认刷新第一页，子类重写)
     */
    public void onRefresh() {
        // A pull-to-refresh restarts paging from the first page.
        pageIndex = FIRST_PAGE;
        loadPage(pageIndex);
    }

    /**
     * 结束刷新
     */
    public final void finishRefresh() {
        if (refreshLayout != null) refreshLayout.d();
    }

    /**
     * 结束加载更多
     */
    public final void finishLoadMore() {
        if (refreshLayout != null) refreshLayout.b();
    }

    /**
     * 加载更多没有更多数据
     */
    public void finishLoadMoreWithNoData() {
        if (refreshLayout != null) refreshLayout.c();
    }

    /**
     * 结束数据加载(刷新/加载更多)
     */
    public void finishLoading() {
        // Page 1 means an initial load or a refresh, so the refresh indicator is ended; any later
        // page ends the load-more indicator.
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
        // The index advances before the request, so a failed load leaves it on the page that never
        // arrived.
        pageIndex++;
        loadPage(pageIndex);
    }
}
