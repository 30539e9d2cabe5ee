/*
 * Runs the third operation in the activity's operateList against its order item, doing nothing if
 * the list is empty or no order is loaded.
 */
package app.myorder.ui

import android.view.View
import com.shop.xiaolancang.my.view.MyOrderDetailActivity

class OrderThirdActionClickListener(val activity: MyOrderDetailActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.operateList.isEmpty()) {
            return
        }
        val orderItem = activity.orderItem
        if (orderItem != null) {
            activity.handleOperate(activity.operateList.get(2), orderItem)
        }
    }
}
