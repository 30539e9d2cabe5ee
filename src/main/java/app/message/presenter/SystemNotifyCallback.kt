/*
 * Forwards a page of system notifications to the SystemNotifyView held by the presenter, and
 * forwards loadEnd to the view's onLoadMore.
 */
package app.message.presenter

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.message.SystemNotifyBean

class SystemNotifyCallback(private val presenter: SystemNotifyPresenter,
                           private val page: Int) : Response.Result<List<SystemNotifyBean>>() {

    override fun succeeded(result: List<SystemNotifyBean>) {
        // An empty page 1 calls onEmpty and stops. An empty later page, such as page 3, still
        // reaches showSystemNotifies with an empty list.
        if (page == 1 && result.isEmpty()) {
            SystemNotifyPresenter.getView(presenter).onEmpty()
            return
        }
        SystemNotifyPresenter.getView(presenter).showSystemNotifies(result)
    }

    override fun loadEnd() {
        SystemNotifyPresenter.getView(presenter).onLoadMore()
    }
}
