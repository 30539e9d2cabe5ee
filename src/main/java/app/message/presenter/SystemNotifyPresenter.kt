/*
 * Drives the official message list. loadSystemNotifies requests one page of system notifications
 * and hands them to a SystemNotifyCallback that keeps the page number. readSystemNotify reports
 * one notification as read through the shared requestReadMessage, using a ReadStatusCallback. Both
 * calls bind the request to mProvider, cast to an activity lifecycle provider; the ActivityEvent
 * type argument is erased and is not checked at runtime.
 */
package app.message.presenter

import app.message.request.requestReadMessage
import app.message.request.requestSystemNotifies
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.shop.xiaolancang.bean.message.SystemNotifyBean

class SystemNotifyPresenter : BasePresenter<SystemNotifyPresenter.SystemNotifyView>() {

    fun loadSystemNotifies(currentPage: Int) {
        requestSystemNotifies(
                currentPage, mProvider as LifecycleProvider<ActivityEvent>,
                SystemNotifyCallback(this, currentPage)
        )
    }

    fun readSystemNotify(messageType: Int, id: String) {
        requestReadMessage(
                messageType, id, mProvider as LifecycleProvider<ActivityEvent>,
                ReadStatusCallback()
        )
    }

    interface SystemNotifyView : BaseView {

        fun showSystemNotifies(systemNotifies: List<SystemNotifyBean>)

        fun onEmpty()

        fun onLoadMore()
    }

    companion object {

        // 供回调类读取受保护的 view
        @JvmStatic
        fun getView(presenter: SystemNotifyPresenter): SystemNotifyView = presenter.mView
    }
}
