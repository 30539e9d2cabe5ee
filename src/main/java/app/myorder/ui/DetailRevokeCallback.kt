/*
 * On confirmation, asks the fragment's presenter to cancel the return for the order captured when
 * the revoke dialog was built.
 */
package app.myorder.ui

import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class DetailRevokeCallback(private val fragment: MyOrderFragment, private val info: MyOrderItemInfo) : OnConfirmListener {
    override fun onConfirm() {
        fragment.presenter.cancelReturn(info.orderNo)
    }
}
