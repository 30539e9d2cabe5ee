/*
 * Forwards the adapter's load-more request to loadNextPage on the search result activity.
 */
package app.search.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.search.view.SearchResultActivity

/** 搜索结果分页加载监听。 */
internal class LoadMoreListener(
    private val activity: SearchResultActivity,
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.loadNextPage()
    }
}
