package app.detail.listener

import android.view.View
import app.constants.openActivityDetail
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class GoodsCollectClickListener(
    private val goodsActivity: GoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opens the activity the goods belongs to; its id is converted with toInt().
        openActivityDetail(goodsActivity.activityId.toInt())
    }
}
