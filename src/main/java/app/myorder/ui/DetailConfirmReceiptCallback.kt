package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import e.j.b.d.c_2

class DetailConfirmReceiptCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo) : c_2 {
    override fun a() {
        // Uses the order captured when the dialog was shown, not currentOrderInfo.
        fragment.presenter.confirmReceipt(info.orderNo)
    }
}
