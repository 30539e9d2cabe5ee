/*
 * Handles child-view taps in the customer order list. A tap on the first action button opens the
 * logistics detail for that order, but only when the item's operate label equals the logistics
 * literal. All other taps are ignored.
 */
package app.shop.ui

import android.view.View
import app.constants.openLogisticalDetail
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object CustomerOrderChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position) as CustomerOrderItemInfo
        when (view.id) {
            R.id.tv_btn_first -> {
                when (item.operate) {
                    "查看物流" -> {
                        openLogisticalDetail(0, item.orderNo)
                    }
                }
            }
        }
    }
}
