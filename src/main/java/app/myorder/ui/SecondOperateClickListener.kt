/*
 * Runs the second action in the loaded order's pipe-separated operate text through the detail
 * activity's action handler when tapped.
 */
package app.myorder.ui

import android.view.View
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity

class SecondOperateClickListener(private val activity: MyReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.mOrderInfo == null) {
            return
        }
        val operate = activity.mOrderInfo!!.operate
        // Index 1 needs at least one pipe in operate; for "A|B", "B" is passed to the activity.
        val splite = operate.split("|")
        activity.handleOperateAction(splite[1])
    }
}
