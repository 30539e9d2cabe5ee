package app.myorder.ui

import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class ReturnOrderConfirmCallback(private val activity: MyReturnOrderDetailActivity) : c {
    override fun a() {
        // mOrderInfo must be loaded before the confirm fires. The detail is reloaded by orderNo.
        activity.presenter.loadReturnDetail(activity.mOrderInfo!!.orderNo)
    }
}
