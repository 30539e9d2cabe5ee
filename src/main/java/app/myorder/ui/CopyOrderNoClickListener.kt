/*
 * Click handler that passes the activity's order number to ContactHelper.openContact, or null when
 * the activity holds no order item.
 */
package app.myorder.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.my.view.MyOrderDetailActivity

class CopyOrderNoClickListener(val activity: MyOrderDetailActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ContactHelper.openContact(
            activity,
            activity.orderItem?.getOrderNo()
        )
    }
}
