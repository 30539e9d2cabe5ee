/*
 * Reports a nested goods tap as a tap on the enclosing order row, using that row's view and
 * current position; nothing happens if the order adapter has no listener.
 */
package app.list.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyOrderGoodsClickListener(private val owner: MyOrderAdapter, private val helper: BaseViewHolder) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.onItemClick(owner, helper.itemView, helper.layoutPosition)
        }
    }
}
