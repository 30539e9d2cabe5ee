package app.detail.listener

import android.view.View
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class AddToCartClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Copies the loaded activity detail into the cart payload. activityDetail must already be
        // set when this is clicked, since each !! below throws if it is null.
        val localAddShoppingCartExtraBean = LocalAddShoppingCartExtraBean().apply {
            activityId = activity.activityDetail!!.activityId
            activityName = activity.activityDetail!!.activityName
            mainImage = activity.activityDetail!!.mainImage
            goodId = activity.activityDetail!!.id
            agencyPrice = activity.activityDetail!!.agencyPrice
            spuCode = activity.activityDetail!!.spuCode
            supplierId = activity.activityDetail!!.supplierId
            goodName = activity.activityDetail!!.title
            // Prices are sent as strings via toString().
            retailPrice = activity.activityDetail!!.retailPrice.toString()
            settlementPrice = activity.activityDetail!!.settlementPrice.toString()
            cuttingOrderTime = activity.activityDetail!!.endTime
        }

        GoodsDetailActivity.getPresenter(activity).addToShoppingCart(localAddShoppingCartExtraBean)
    }
}
