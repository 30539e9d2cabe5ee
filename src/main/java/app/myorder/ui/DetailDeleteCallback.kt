package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import e.j.b.d.c_2

class DetailDeleteCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo, private val position: Int) : c_2 {
    override fun a() {
        fragment.presenter.loadOrderItems(info.orderNo)
        // Recorded so onDeleteSuccess can remove this row from the adapter.
        fragment.pendingDeletePosition = position
    }
}
