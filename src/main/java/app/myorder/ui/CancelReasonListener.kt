/*
 * Passes the chosen cancel reason's id, with the activity's current order number, to the detail
 * activity's presenter so that order is cancelled.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import app.dialog.share.CancelReasonDialog2

class CancelReasonListener(private val activity: MyOrderDetailActivity) : CancelReasonDialog2.ItemClickListener {
    override fun onItemClick(cancelReason: CancelReason) {
        activity.presenter.cancelOrder(activity.orderNo, cancelReason.id)
    }
}
