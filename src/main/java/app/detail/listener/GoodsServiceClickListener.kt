/*
 * Opens the customer service consult from the goods detail screen with the goods title, retail
 * price and first image. It returns early on a failed login check, a fast repeat click, or goods
 * detail that is not yet loaded.
 */
package app.detail.listener

import android.view.View
import com.shop.app.route.LoginChecker
import app.order.apply.QiyuHelper
import app.share2.ClickUtils
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class GoodsServiceClickListener(
    private val goodsActivity: GoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!LoginChecker.checkLogin()) return
        if (ClickUtils.isFastClick()) return
        val goodsItem = goodsActivity.goodsDetail ?: return
        val info: ServiceDetailInfo = ServiceDetailInfo()
        info.productName = goodsItem.title
        info.price = goodsItem.retailPrice.toString() + ""
        // Index 0 is read directly, so imageList must hold at least one entry.
        info.imgUrl = goodsItem.imageList[0] as String
        QiyuHelper.openConsultService(goodsActivity, "商品详情", info)
    }
}
