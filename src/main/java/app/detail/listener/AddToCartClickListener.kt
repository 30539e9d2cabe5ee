package app.detail.listener

import android.view.View
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class AddToCartClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Copies the loaded activity detail into the cart payload. goodsDetail must already be
        // set when this is clicked, since each !! below throws if it is null.
        val localAddShoppingCartExtraBean = LocalAddShoppingCartExtraBean().apply {
            activityId = activity.goodsDetail!!.activityId
            activityName = activity.goodsDetail!!.activityName
            mainImage = activity.goodsDetail!!.mainImage
            goodId = activity.goodsDetail!!.id
            agencyPrice = activity.goodsDetail!!.agencyPrice
            spuCode = activity.goodsDetail!!.spuCode
            supplierId = activity.goodsDetail!!.supplierId
            goodName = activity.goodsDetail!!.title
            // Prices are sent as strings via toString().
            retailPrice = activity.goodsDetail!!.retailPrice.toString()
            settlementPrice = activity.goodsDetail!!.settlementPrice.toString()
            cuttingOrderTime = activity.goodsDetail!!.endTime
        }

        activity.presenter.addToCart(localAddShoppingCartExtraBean)
    }
}
