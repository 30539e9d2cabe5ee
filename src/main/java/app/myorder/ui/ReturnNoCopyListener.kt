/*
 * Handles a tap on a whole return-order row by opening that return's detail screen, keyed by the
 * row's return number.
 */
package app.myorder.ui

import android.view.View
import app.constants.openMyReturnOrderDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo

object ReturnNoCopyListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in the adapter is a MyReturnOrderItemInfo.
        val item = adapter.getItem(position) as MyReturnOrderItemInfo
        openMyReturnOrderDetail(item.returnNo)
    }
}
