package app.list.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyOrderGoodsClickListener(private val owner: MyOrderAdapter, private val helper: BaseViewHolder) : BaseQuickAdapter.OnItemClickListener {

    /**
     * Reports any click in the inner goods list against the outer order row's position, not the
     * inner one.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (owner.l() != null) {
            owner.l().a(owner, helper.itemView, helper.g())
        }
    }
}
