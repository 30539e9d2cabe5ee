/*
 * Row tap handler for the customer order list. It casts the tapped item to CustomerOrderItemInfo
 * and opens the order detail screen by its order number.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrderDetail
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object CustomerOrderItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val info = adapter.getItem(position) as CustomerOrderItemInfo
        openCustomerOrderDetail(info.orderNo)
    }
}
