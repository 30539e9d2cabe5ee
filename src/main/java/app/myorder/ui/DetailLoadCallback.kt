package app.myorder.ui

import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import e.j.b.d.c_2

class DetailLoadCallback(private val activity: MyOrderDetailActivity) : c_2 {
    override fun a() {
        // Reads activity.orderNo when invoked, so it uses the value current at that moment.
        activity.presenter.loadOrderItems(activity.orderNo)
    }
}
