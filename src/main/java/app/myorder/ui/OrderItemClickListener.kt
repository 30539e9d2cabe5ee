/*
 * Routes taps on a row's three buttons to the fragment's handleOperate. The row is first recorded
 * in currentOrderInfo so the later payment and cancel callbacks act on it.
 */
package app.myorder.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.union.xlc.R

class OrderItemClickListener(private val fragment: MyOrderFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val info = adapter.getItem(position) as MyOrderItemInfo
        fragment.currentOrderInfo = info
        // Labels are separated by "|", so "付款|取消订单" gives the first button 付款 and the second 取消订单.
        // The third button needs a third segment.
        val operate = info.operate.split("|")
        when (view.id) {
            R.id.tv_btn_first -> fragment.handleOperate(operate[0], info, position)
            R.id.tv_btn_second -> fragment.handleOperate(operate[1], info, position)
            R.id.tv_btn_third -> fragment.handleOperate(operate[2], info, position)
        }
    }
}
