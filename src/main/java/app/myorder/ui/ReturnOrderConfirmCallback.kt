package app.myorder.ui

import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity
import e.j.b.d.c

class ReturnOrderConfirmCallback(private val activity: MyReturnOrderDetailActivity) : c {
    override fun a() {
        // mOrderInfo must be loaded before the confirm fires. The detail is reloaded by orderNo.
        activity.presenter.loadReturnDetail(activity.mOrderInfo!!.orderNo)
    }
}
