/*
 * Click handler that opens a customer service consult session from the order detail screen. The
 * card's name, status text and price string come from orderInfo, and its image from the first SKU.
 * Nothing happens before orderInfo is loaded.
 */
package app.shop.ui

import android.view.View
import app.order.apply.QiyuHelper
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.shop.view.CustomerOrderDetailActivity

class CustomerOrderShareListener(val activity: CustomerOrderDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        if (activity.orderInfo == null) {
            return
        }

        val info = ServiceDetailInfo()
        info.productName = activity.orderInfo!!.orderName
        info.productDesc = activity.orderInfo!!.orderStatusDesc
        info.price = activity.orderInfo!!.payAmount.toString()
        info.imgUrl = activity.orderInfo!!.skuList[0].mainImage
        QiyuHelper.openConsultService(activity, "客户订单详情", info)
    }
}
