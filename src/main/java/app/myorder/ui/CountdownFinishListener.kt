/*
 * When the detail countdown reaches zero, this posts an order refresh event and only then closes
 * the detail activity.
 */
package app.myorder.ui

import cn.iwgang.countdownview.CountdownView
import com.shop.xiaolancang.my.view.MyOrderDetailActivity

class CountdownFinishListener(private val activity: MyOrderDetailActivity) : CountdownView.OnCountdownEndListener {
    override fun onEnd(cv: CountdownView?) {
        activity.postRefreshEvent()
        activity.finish()
    }
}
