package app.detail.listener

import android.view.View
import com.shop.xiaolancang.home.view.GoodsDetailActivity

class BuyNowClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Requires goodsDetail to be set; the !! throws on a click before that.
        activity.requestSharePermissions(activity.goodsDetail!!)
    }
}
