// Stand-in for SmartRefreshLayout 1.x: the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout that refreshes its content and loads more of it on request. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Whether scrolling the content to its end starts a load more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isRefreshing();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load more and allows no further one until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh; returns false when one is already running. */
    boolean autoRefresh();

    /** Starts a load more; returns false when it is not allowed or not possible now. */
    boolean autoLoadMore();
}
