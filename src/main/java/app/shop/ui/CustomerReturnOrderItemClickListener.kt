/*
 * Row tap handler for the return order list. It casts the tapped item to
 * CustomerReturnOrderItemInfo and opens the return detail screen by its return number.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerReturnOrderDetail
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object CustomerReturnOrderItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val info = adapter.getItem(position) as CustomerReturnOrderItemInfo
        openCustomerReturnOrderDetail(info.returnNo)
    }
}
