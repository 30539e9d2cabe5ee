/*
 * Click handler that opens a customer service consult session from the return detail screen. The
 * card takes its title and image from the first returned SKU, its description from the return type
 * text and its price from the return amount. Nothing happens before returnOrderInfo is loaded.
 */
package app.shop.ui

import android.view.View
import app.order.apply.QiyuHelper
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.shop.view.CustomerReturnOrderDetailActivity

class CustomerReturnDetailShareListener(val activity: CustomerReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        if (activity.returnOrderInfo == null) {
            return
        }

        val info = ServiceDetailInfo()
        info.productName = activity.returnOrderInfo!!.skuList[0].title
        info.productDesc = activity.returnOrderInfo!!.returnTypeDesc
        info.price = activity.returnOrderInfo!!.returnAmount.toString()
        info.imgUrl = activity.returnOrderInfo!!.skuList[0].mainImage
        QiyuHelper.openConsultService(activity, "客户退款详情", info)
    }
}
