package app.myorder.ui

import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class ReturnOrderConfirmCallback(private val activity: MyReturnOrderDetailActivity) : OnConfirmListener {
    override fun onConfirm() {
        // mOrderInfo must be loaded before the confirm fires. The application is revoked by orderNo.
        activity.presenter.cancelReturn(activity.mOrderInfo!!.orderNo)
    }
}
