/*
 * Drives the logistics message list. loadDeliveryNotifies requests one page and hands the result
 * to a LogisticsCallback that keeps the page number. readMessage reports a message as read, using
 * a callback that adds no handling of its own. Both calls tie the request to mProvider, cast to an
 * activity lifecycle provider.
 */
package app.message.presenter

import app.message.request.requestDeliveryNotifies
import app.message.request.requestReadMessage
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean

class LogisticsPresenter : BasePresenter<LogisticsPresenter.LogisticsView>() {

    fun loadDeliveryNotifies(currentPage: Int) {
        requestDeliveryNotifies(
                currentPage, mProvider as LifecycleProvider<ActivityEvent>,
                LogisticsCallback(this, currentPage)
        )
    }

    fun readMessage(messageType: Int, id: String) {
        requestReadMessage(
                messageType, id, mProvider as LifecycleProvider<ActivityEvent>,
                ReadMessageCallback()
        )
    }

    interface LogisticsView : BaseView {

        fun showDeliveryNotifies(deliveryNotifies: List<DeliveryNotifyBean>)

        fun onEmpty()

        fun onLoadMore()
    }

    companion object {

        // 供回调类读取受保护的 view
        @JvmStatic
        fun getView(presenter: LogisticsPresenter): LogisticsView = presenter.mView
    }
}
