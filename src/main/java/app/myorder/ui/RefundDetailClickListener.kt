/*
 * Opens the customer-service consult screen through QiyuHelper when tapped, passing the text
 * "退款详情" (refund details) and null.
 */
package app.myorder.ui

import android.view.View
import app.order.apply.QiyuHelper
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity

/**
 * 联系客服
 */
class RefundDetailClickListener(private val activity: MyReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        QiyuHelper.openConsultService(activity, "退款详情", null)
    }

}
