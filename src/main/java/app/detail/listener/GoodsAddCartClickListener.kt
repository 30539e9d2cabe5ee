package app.detail.listener

import android.view.View
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class GoodsAddCartClickListener(
    private val goodsActivity: GoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // item must be loaded. activityId is narrowed to Int.
        goodsActivity.presenter.addToShop(goodsActivity.item!!.activityId.toInt()
            , goodsActivity.item!!.spuCode
            , goodsActivity.item!!.supplierId)
    }
}
