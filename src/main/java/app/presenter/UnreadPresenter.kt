/*
 * Fetches the unread flag from userOpinion/hasUnRead through OrderRequests.hasUnreadOpinion and
 * shows the Boolean answer on the attached UnreadView.
 */
package app.presenter

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import app.net.request.OrderRequests
import com.shop.base.network.bean.Response

class UnreadPresenter : BasePresenter<UnreadPresenter.UnreadView>() {

    fun loadUnread() {
        OrderRequests.hasUnreadOpinion(mProvider as LifecycleProvider<ActivityEvent>, UnreadCallback())
    }

    /**
     * This is an inner class so that succeeded can reach the outer presenter's mView; unlike
     * SchoolModuleCallback, it does not call super.succeeded.
     */
    inner class UnreadCallback : Response.Result<Boolean>() {

        override fun succeeded(result: Boolean) {
            mView.showUnread(result)
        }
    }

    interface UnreadView : BaseView {
        fun showUnread(unread: Boolean)
    }
}
