package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class CancelReturnCallback(private val listener: ReturnOrderItemClickListener, private val item: MyReturnOrderItemInfo) : c {
    override fun a() {
        // When confirmed, this reloads the return detail using the item's orderNo.
        listener.fragment.presenter.loadReturnDetail(item.orderNo)
    }
}
