/*
 * On confirmation, asks the detail activity's presenter to cancel the return for the order
 * captured at construction, not for the activity's own order number.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class DetailOrderNoCallback(private val activity: MyOrderDetailActivity, private val info: MyOrderItemInfo) : OnConfirmListener {
    override fun onConfirm() {
        activity.presenter.cancelReturn(info.orderNo)
    }
}
