/*
 * Click handler that asks ContactHelper to reach customer service, passing the detail screen's
 * order number, or null before orderInfo is loaded.
 */
package app.shop.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.shop.view.CustomerOrderDetailActivity

class CustomerOrderContactListener(val activity: CustomerOrderDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        ContactHelper.contactService(activity, activity.orderInfo?.orderNo)
    }
}
