package app.detail.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ReloadListener(
    private val activity: ActivityDetailActivity
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        // Load-more asks the activity for the next page.
        activity.loadNextPage()
    }
}
