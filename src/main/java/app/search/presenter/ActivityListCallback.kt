/*
 * Handles the result of an activity-item search and passes it to the presenter's view. An empty
 * first page shows the empty state, any other result is shown as items, and a failure shows its
 * message as a toast.
 */
package app.search.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.home.ActivityDetailItem

/** 搜索活动商品请求回调。 */
class ActivityListCallback(
    private val presenter: ActivityPresenter,
    private val currentPage: Int,
    showLoading: Boolean,
) : Response.Result<List<ActivityDetailItem>>(showLoading) {

    override fun succeeded(result: List<ActivityDetailItem>) {
        super.succeeded(result)
        // Only page 1 counts as empty, so an empty later page, e.g. page 3, still goes to
        // showActivityItems.
        if (currentPage == 1 && result.isEmpty()) {
            presenter.view.showEmpty()
            return
        }
        presenter.view.showActivityItems(result)
    }

    override fun failed(message: String?) {
        super.failed(message)
        ToastUtils.show(message)
    }
}
