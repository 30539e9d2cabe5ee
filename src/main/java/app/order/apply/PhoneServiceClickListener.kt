/*
 * Click handler that opens the refund application for the activity's order number with type 1, the
 * counterpart of OnlineServiceClickListener's type 2.
 */
package app.order.apply

import android.view.View
import app.constants.openApplyBackMoney
import com.shop.xiaolancang.service.ApplyServiceActivity

/**
 * 以类型 1 打开退款申请
 */
class PhoneServiceClickListener(private val activity: ApplyServiceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        openApplyBackMoney(activity.orderNo, 1)
    }
}
