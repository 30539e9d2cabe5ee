/*
 * Click handler that opens the refund application for the activity's order number with type 2,
 * while PhoneServiceClickListener uses type 1.
 */
package app.order.apply

import android.view.View
import app.constants.openApplyBackMoney
import com.shop.xiaolancang.service.ApplyServiceActivity

/**
 * 以类型 2 打开退款申请
 */
class OnlineServiceClickListener(private val activity: ApplyServiceActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        openApplyBackMoney(activity.orderNo, 2)
    }
}
