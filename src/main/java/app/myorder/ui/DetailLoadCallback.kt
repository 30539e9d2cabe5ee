/*
 * On confirmation, asks the detail activity's presenter to delete the activity's current order.
 */
package app.myorder.ui

import com.shop.xiaolancang.my.view.MyOrderDetailActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class DetailLoadCallback(private val activity: MyOrderDetailActivity) : OnConfirmListener {
    override fun onConfirm() {
        activity.presenter.deleteOrder(activity.orderNo)
    }
}
