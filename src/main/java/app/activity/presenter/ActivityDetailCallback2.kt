/*
 * Receives the result of an activity item detail request and passes the item to the presenter's
 * view; failures get only the base Result handling.
 */
package app.activity.presenter

import com.shop.base.network.bean.Response.Result
import com.shop.xiaolancang.bean.home.ActivityDetailItem

class ActivityDetailCallback2(val presenter:ActivityPresenter): Result<ActivityDetailItem>(){
    override fun succeeded(result: ActivityDetailItem) {
        super.succeeded(result)
        presenter.view.showActivityDetail(result)
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
    }
}
