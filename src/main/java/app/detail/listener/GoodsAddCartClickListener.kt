package app.detail.listener

import android.view.View
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class GoodsAddCartClickListener(
    private val goodsActivity: GoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // goodsDetail must be loaded. activityId and supplierId are narrowed to Int.
        goodsActivity.presenter.addToShop(goodsActivity.goodsDetail!!.activityId.toInt()
            , goodsActivity.goodsDetail!!.spuCode
            , goodsActivity.goodsDetail!!.supplierId.toInt())
    }
}
