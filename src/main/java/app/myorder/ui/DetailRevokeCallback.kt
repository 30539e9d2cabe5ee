package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import e.j.b.d.c_2

class DetailRevokeCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo) : c_2 {
    override fun a() {
        // Uses the order number captured when the revoke confirmation was shown.
        fragment.presenter.loadOrderDetail(info.orderNo)
    }
}
