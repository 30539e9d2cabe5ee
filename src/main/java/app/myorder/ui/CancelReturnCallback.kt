package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class CancelReturnCallback(private val listener: ReturnOrderItemClickListener, private val item: MyReturnOrderItemInfo) : OnConfirmListener {
    override fun onConfirm() {
        // When confirmed, this revokes the refund application of the item's order.
        listener.fragment.presenter.cancelReturn(item.orderNo)
    }
}
