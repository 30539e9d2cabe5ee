package app.detail.listener

import android.view.View
import app.constants.openActivityDetail
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class GoodsCollectClickListener(
    private val goodsActivity: GoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // goodsId is converted with toInt() for openActivityDetail.
        openActivityDetail(goodsActivity.goodsId.toInt())
    }
}
