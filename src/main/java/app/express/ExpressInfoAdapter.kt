/*
 * Binds each ExpressInfo to a list row, showing its name and a selected or unselected check icon
 * chosen by isSelect.
 */
package app.express

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.ExpressInfo
import com.union.xlc.R

class ExpressInfoAdapter :
        BaseQuickAdapter<ExpressInfo, BaseViewHolder>(R.layout.item_exoress_info) {
    override fun convert(helper: BaseViewHolder, item: ExpressInfo) {
        helper.setText(R.id.tv_express_name,item.name)
        val ivSelect = helper.getView<ImageView>(R.id.iv_express_select)
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        ivSelect.setImageResource(if (item.isSelect) R.drawable.shop_ic_stock_goods_manager_goods_select else R.drawable.shop_ic_stock_goods_manager_goods_un_select)
    }

}
