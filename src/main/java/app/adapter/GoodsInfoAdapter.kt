/*
 * Binds each SkuListBean to an order goods row. The main image loads with a corner radius of 4,
 * then the name, the price with a ¥ prefix, the style code and ×quantity are set, and the spec
 * list is flattened into one multi-line string.
 */
package app.adapter

import android.widget.ImageView
import app.constants.ImageLoader.displayRounded
import com.shop.xiaolancang.bean.SkuListBean
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsInfoAdapter : BaseQuickAdapter<SkuListBean, BaseViewHolder>(R.layout.item_order_goods_info) {
    override fun convert(helper: BaseViewHolder, item: SkuListBean) {
        val logo=helper.getView<ImageView>(R.id.iv_goods_logo) as ImageView
        val url=item.mainImage
        displayRounded(url, logo,4)
        helper.setText(R.id.tv_goods_name,item.title)
        helper.setText(R.id.tv_goods_price,"¥${item.skuPayableAmount}")
        helper.setText(R.id.tv_goods_type_num,"款号：${item.spuCode}")
        helper.setText(R.id.tv_goods_num,"×${item.skuNum}")
        // When specJsonList is null, tv_goods_sku is cleared for this item.
        if (item.specJsonList!=null){
            // Each entry becomes spec:value, with a newline only between entries, so two entries
            // give Color:Red, a newline, then Size:M, and no trailing break.
            val sb=StringBuilder()
            for (sku in item.specJsonList){
                sb.append(sku.spec).append(":").append(sku.specValue)
                if (item.specJsonList.indexOf(sku)!=item.specJsonList.size-1){
                    sb.append("\n")
                }
            }
            helper.setText(R.id.tv_goods_sku,sb.toString())
        } else {
            helper.setText(R.id.tv_goods_sku,"")
        }

    }

}
