/*
 * Runs the first action in the loaded order's pipe-separated operate text through the detail
 * activity's action handler when tapped.
 */
package app.myorder.ui

import android.view.View
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity

class FirstOperateClickListener(private val activity: MyReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps before the order has loaded do nothing.
        if (activity.mOrderInfo == null) {
            return
        }
        val operate = activity.mOrderInfo!!.operate
        // An operate of "A|B" splits into ["A", "B"]; text with no pipe yields itself as the only
        // part.
        val splite = operate.split("|")
        activity.handleOperateAction(splite[0])
    }
}
