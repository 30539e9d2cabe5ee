/*
 * Opens a consult session for the order shown in MyOrderDetailActivity, filling a
 * ServiceDetailInfo with the order's name, status description, pay amount as text and the first
 * sku's main image.
 */
package app.myorder.ui

import android.view.View
import app.order.apply.QiyuHelper
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.my.view.MyOrderDetailActivity

class ServiceConsultClickListener(val activity: MyOrderDetailActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Returns early when no order is loaded. The checks below read orderItem again each time
        // and throw if it has become null.
        if (activity.orderItem == null) {
            return
        }
        val info: ServiceDetailInfo = ServiceDetailInfo()
        val orderItem = activity.orderItem
        if (orderItem == null) throw NullPointerException()
        info.setProductName(orderItem.getOrderName())
        val orderItem2 = activity.orderItem
        if (orderItem2 == null) throw NullPointerException()
        info.setProductDesc(orderItem2.getOrderStatusDesc())
        val orderItem3 = activity.orderItem
        if (orderItem3 == null) throw NullPointerException()
        info.setPrice(orderItem3.getPayAmount().toString())
        val orderItem4 = activity.orderItem
        if (orderItem4 == null) throw NullPointerException()
        // Only the first sku supplies the image, so the sku list must hold at least one entry.
        val endData: SkuListBean = orderItem4.getSkuList().get(0)
        info.setImgUrl(endData.getMainImage())
        // The activity, a fixed title string and the filled info go to
        // QiyuHelper.openConsultService together.
        QiyuHelper.openConsultService(
            activity,
            "订单详情",
            info
        )
    }
}
