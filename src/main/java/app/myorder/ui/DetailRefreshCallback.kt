package app.myorder.ui

import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import e.j.b.d.c_2

class DetailRefreshCallback(private val activity: MyOrderDetailActivity) : c_2 {
    override fun a() {
        // Confirms receipt of the order currently held by the activity.
        activity.presenter.confirmReceipt(activity.orderNo)
    }
}
