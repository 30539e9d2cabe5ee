package app.adapter2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderGoodsClickListener(
    private val orderAdapter: CustomerOrderAdapter,
    private val helper: BaseViewHolder
) : BaseQuickAdapter.OnItemClickListener {
    override fun a(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The inner list's position is ignored: the call reports this order row's itemView and
        // helper.g(), and does nothing when l() is null.
        orderAdapter.l()?.apply {
            a(orderAdapter, helper.itemView, helper.g())
        }
    }
}
