/*
 * Binds each CancelReason to an item_cancel_order row: the reason text goes into tv_reason, and
 * iv_select shows the selected or unselected icon according to isSelect.
 */
package app.dialog.share

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.order.CancelReason
import com.union.xlc.R

class CancelReasonAdapter : BaseQuickAdapter<CancelReason, BaseViewHolder>(R.layout.item_cancel_order) {

    override fun convert(helper: BaseViewHolder, item: CancelReason) {
        helper.setText(R.id.tv_reason, item.reason)

        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        // Both branches set the icon, so a recycled row never keeps an earlier row's state.
        if (item.isSelect) {
            ivSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select)
        } else {
            ivSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select)
        }
    }

}
