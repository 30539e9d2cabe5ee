/*
 * Loads the content modules through SchoolRequests.listModules and, when the request succeeds,
 * passes the list to the attached SchoolModuleView through an inner callback.
 */
package app.presenter

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import app.net.request.SchoolRequests
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.school.OfficialSchoolMoudle

class SchoolModulePresenter : BasePresenter<SchoolModulePresenter.SchoolModuleView>() {

    fun loadModules() {
        // At run time the cast checks only the raw LifecycleProvider type, because the
        // ActivityEvent type argument is erased.
        SchoolRequests.listModules(mProvider as LifecycleProvider<ActivityEvent>, SchoolModuleCallback())
    }

    inner class SchoolModuleCallback : Response.Result<List<OfficialSchoolMoudle>>() {

        override fun succeeded(result: List<OfficialSchoolMoudle>) {
            // super.succeeded runs before the view receives the list, whereas UnreadPresenter's
            // callback skips the super call.
            super.succeeded(result)
            mView.showModules(result)
        }
    }

    interface SchoolModuleView : BaseView {
        fun showModules(modules: List<OfficialSchoolMoudle>)
    }
}
