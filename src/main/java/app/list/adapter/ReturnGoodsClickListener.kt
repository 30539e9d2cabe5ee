/*
 * Reports a tap on a nested goods item as a tap on the enclosing return-order row, passing that
 * row's view and current position, but only when a listener is set.
 */
package app.list.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReturnGoodsClickListener(private val owner: MyReturnOrderAdapter, private val helper: BaseViewHolder) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (owner.getOnItemClickListener() != null) {
            owner.getOnItemClickListener().onItemClick(owner, helper.itemView, helper.layoutPosition)
        }
    }
}
