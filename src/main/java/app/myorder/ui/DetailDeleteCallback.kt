/*
 * On confirmation, calls the presenter with the captured order number and stores the row position,
 * which onDeleteSuccess later removes from the list.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class DetailDeleteCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo, private val position: Int) : OnConfirmListener {
    override fun onConfirm() {
        fragment.presenter.loadOrderItems(info.orderNo)
        fragment.pendingDeletePosition = position
    }
}
