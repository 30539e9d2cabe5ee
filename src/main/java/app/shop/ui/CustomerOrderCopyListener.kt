/*
 * Click handler that opens the logistics detail for the detail screen's order. Clicks before
 * orderInfo is set do nothing.
 */
package app.shop.ui

import android.view.View
import app.constants.openLogisticalDetail
import com.shop.xiaolancang.shop.view.CustomerOrderDetailActivity

class CustomerOrderCopyListener(val activity: CustomerOrderDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        if (activity.orderInfo == null) {
            return
        }
        openLogisticalDetail(0, activity.orderInfo!!.orderNo)
    }
}
