/*
 * Starts payment of the detail activity's current order with the channel type chosen in the
 * payment dialog.
 */
package app.myorder.ui

import app.dialog.share.PaymentChannelDialog
import com.shop.xiaolancang.my.view.MyOrderDetailActivity

class DetailTypeListener(private val activity: MyOrderDetailActivity) : PaymentChannelDialog.ChannelSelectListener {
    override fun onChannelSelect(type: Int) {
        activity.presenter.payOrder(activity.orderNo, type)
    }
}
