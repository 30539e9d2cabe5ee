/*
 * Click handler that asks ContactHelper to reach customer service with the return number, or null
 * before returnOrderInfo is loaded.
 */
package app.shop.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.shop.view.CustomerReturnOrderDetailActivity

class CustomerReturnContactListener(val activity: CustomerReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        ContactHelper.contactService(activity, activity.returnOrderInfo?.returnNo)
    }
}
