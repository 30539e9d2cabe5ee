package app.shop.ui

import android.view.View
import app.constants.openCustomerOrderDetail
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import lib.adapter.RecyclerAdapter
import lib.adapter.RecyclerViewHolder

object CustomerOrderItemClickListener : RecyclerAdapter.OnItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<Any, RecyclerViewHolder>, view: View, position: Int) {
        // The cast assumes the adapter holds only CustomerOrderItemInfo items. A tap opens that
        // order's detail by its orderNo.
        val info = adapter.getItem(position) as CustomerOrderItemInfo
        openCustomerOrderDetail(info.orderNo)
    }
}
