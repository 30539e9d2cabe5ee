/*
 * Opens the order detail screen for a tapped row. Every adapter item must be a MyOrderItemInfo, or
 * the cast throws.
 */
package app.myorder.ui

import android.view.View
import app.constants.openMyOrderDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.order.MyOrderItemInfo

object OrderChildClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val info = adapter.getItem(position) as MyOrderItemInfo
        openMyOrderDetail(info.orderNo)
    }
}
