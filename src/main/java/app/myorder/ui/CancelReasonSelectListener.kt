/*
 * Cancels the order last tapped in the fragment's list, using the picked reason id. Nothing
 * happens when no row has been tapped.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.CancelReason
import app.dialog.share.CancelReasonDialog2

class CancelReasonSelectListener(private val fragment: MyOrderFragment) : CancelReasonDialog2.ItemClickListener {
    override fun onItemClick(cancelReason: CancelReason) {
        fragment.currentOrderInfo?.let {
            fragment.presenter.cancelOrder(it.orderNo, cancelReason.id)
        }
    }
}
