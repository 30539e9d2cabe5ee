/*
 * Forwards a page of delivery notifications to the LogisticsView held by the presenter, and
 * forwards loadEnd to the view's onLoadMore.
 */
package app.message.presenter

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean

class LogisticsCallback(private val presenter: LogisticsPresenter,
                        private val page: Int) : Response.Result<List<DeliveryNotifyBean>>() {

    override fun succeeded(result: List<DeliveryNotifyBean>) {
        // Only an empty first page means no data. Page 1 with an empty list calls onEmpty, while
        // page 2 with an empty list still goes to showDeliveryNotifies.
        if (page == 1 && result.isEmpty()) {
            LogisticsPresenter.getView(presenter).onEmpty()
            return
        }
        LogisticsPresenter.getView(presenter).showDeliveryNotifies(result)
    }

    override fun loadEnd() {
        LogisticsPresenter.getView(presenter).onLoadMore()
    }
}
