/*
 * Binds each goods row's main image, drawn with rounded corners of radius 4, and its title.
 */
package app.message.adapter

import android.widget.ImageView
import app.constants.ImageLoader
import com.shop.xiaolancang.bean.SkuListBean
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 商品列表适配
 */
class LogisticsGoodsAdapter : BaseQuickAdapter<SkuListBean, BaseViewHolder>(
        R.layout.item_logistics_goods_info) {
    override fun convert(helper: BaseViewHolder, item: SkuListBean) {
        ImageLoader.displayRounded(item.mainImage, helper.getView<ImageView>(R.id.iv_goods_logo), 4)
        helper.setText(R.id.tv_goods_title, item.title)
    }
}
