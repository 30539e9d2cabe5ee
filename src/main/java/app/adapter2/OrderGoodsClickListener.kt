package app.adapter2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderGoodsClickListener(
    private val orderAdapter: CustomerOrderAdapter,
    private val helper: BaseViewHolder
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The inner list's position is ignored: the call reports this order row's itemView and
        // helper.layoutPosition, and does nothing when no item listener is set.
        orderAdapter.onItemClickListener?.apply {
            onItemClick(orderAdapter, helper.itemView, helper.layoutPosition)
        }
    }
}
