/*
 * Pays the order last tapped in the fragment's list with the chosen channel type. Nothing happens
 * if no row was tapped.
 */
package app.myorder.ui

import app.dialog.share.PaymentChannelDialog

class OrderTypeSelectListener(private val fragment: MyOrderFragment) : PaymentChannelDialog.ChannelSelectListener {
    override fun onChannelSelect(type: Int) {
        fragment.currentOrderInfo?.let {
            fragment.presenter.payOrder(it.orderNo, type)
        }
    }
}
