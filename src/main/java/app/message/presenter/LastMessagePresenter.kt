/*
 * Loads the latest message for two categories through requestLastMessage and routes each result to
 * its own view method through a dedicated callback class. The service load passes message type 0
 * and the system load passes type 1. Both tie the request to mProvider, so mProvider must already
 * hold an activity lifecycle provider before either load is called.
 */
package app.message.presenter

import app.message.request.requestLastMessage
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.shop.xiaolancang.bean.message.LastMessageBean

class LastMessagePresenter : BasePresenter<LastMessagePresenter.LastMessageView>() {

    fun loadServiceMessage() {
        requestLastMessage(0, mProvider as LifecycleProvider<ActivityEvent>,
                ServiceLastMessageCallback(this))
    }

    fun loadSystemMessage() {
        requestLastMessage(1, mProvider as LifecycleProvider<ActivityEvent>,
                SystemLastMessageCallback(this))
    }

    interface LastMessageView : BaseView {

        fun showServiceMessage(message: LastMessageBean)

        fun showSystemMessage(message: LastMessageBean)
    }

    companion object {

        // 供回调类读取受保护的 view
        @JvmStatic
        fun getView(presenter: LastMessagePresenter): LastMessageView = presenter.mView
    }
}
