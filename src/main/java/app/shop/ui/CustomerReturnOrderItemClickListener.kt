package app.shop.ui

import android.view.View
import app.constants.openCustomerReturnOrderDetail
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import lib.adapter.RecyclerAdapter
import lib.adapter.RecyclerViewHolder

object CustomerReturnOrderItemClickListener : RecyclerAdapter.OnItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<Any, RecyclerViewHolder>, view: View, position: Int) {
        // The cast assumes the adapter holds only CustomerReturnOrderItemInfo items. A tap opens
        // that return's detail by its returnNo.
        val info = adapter.getItem(position) as CustomerReturnOrderItemInfo
        openCustomerReturnOrderDetail(info.returnNo)
    }
}
