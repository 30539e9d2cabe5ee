package app.adapter2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReturnGoodsClickListener(
    private val returnAdapter: CustomerReturnOrderAdapter,
    private val helper: BaseViewHolder
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The inner list's position is ignored: the call reports this return row's itemView and
        // helper.layoutPosition, and does nothing when no item listener is set.
        returnAdapter.onItemClickListener?.apply {
            onItemClick(returnAdapter, helper.itemView, helper.layoutPosition)
        }
    }
}
