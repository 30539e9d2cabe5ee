/*
 * On confirmation, asks the fragment's presenter to confirm receipt for the order captured when
 * the dialog was built.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class DetailConfirmReceiptCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo) : OnConfirmListener {
    override fun onConfirm() {
        fragment.presenter.confirmReceipt(info.orderNo)
    }
}
