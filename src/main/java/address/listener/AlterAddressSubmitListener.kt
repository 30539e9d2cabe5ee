/*
 * Submits the chosen address for an order. It stops silently without an order number, shows a
 * prompt when no new address was picked, and otherwise asks the presenter to change the order's
 * address.
 */
package address.listener

import android.text.TextUtils
import android.view.View
import com.shop.xiaolancang.address.view.AlterAddressActivity
import com.hjq.toast.ToastUtils

class AlterAddressSubmitListener(private val activity: AlterAddressActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // The null check comes first, so isEmpty and the later orderNo!! see a non-null value.
        if (activity.orderNo == null || TextUtils.isEmpty(activity.orderNo)) {
            return
        }
        if (!activity.addressChanged) {
            ToastUtils.show("请选择新的地址")
            return
        }
        activity.presenter.setOrderAddress(activity.orderNo!!, activity.addressInfo!!.id)
    }
}
