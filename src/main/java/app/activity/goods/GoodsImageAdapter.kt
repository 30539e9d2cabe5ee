/*
 * Loads each image URL into a rounded image view with a placeholder while it loads.
 */
package app.activity.goods

import android.widget.ImageView
import app.constants.ImageLoader
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_image) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val ivGoods = helper.getView<ImageView>(R.id.iv_goods_picture)
        ImageLoader.displayRoundedWithPlaceholder(item, ivGoods, R.drawable.ic_place_holder, 4)

        // Registering the image as a child click lets the listener set in ActivityGoodsAdapter
        // receive the tap and its position.
        helper.addOnClickListener(R.id.iv_goods_picture)
    }
}
