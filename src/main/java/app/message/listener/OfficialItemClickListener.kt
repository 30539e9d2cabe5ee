/*
 * Handles taps on the detail button of a system notification row. It reports the read through the
 * activity's presenter with messageType 1, asks the adapter to update that row's status, and opens
 * the customer order detail for the row's orderNo. Other child views are ignored.
 */
package app.message.listener

import android.view.View
import app.constants.openCustomerOrderDetail
import app.message.adapter.SystemNotifyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.bean.message.SystemNotifyBean
import com.shop.xiaolancang.message.view.OfficialMessageActivity
import com.union.xlc.R

/**
 * 官方消息界面的item的点击监听器
 */
class OfficialItemClickListener(private val presenter: SystemNotifyAdapter,
                                private val activity: OfficialMessageActivity)
    : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_look_detail) {
            val item = adapter.getItem(position) as SystemNotifyBean
            activity.presenter.readSystemNotify(1, item.id.toString())
            presenter.updateStatus(position, "hide")
            val platformOrderId = item.orderNo
            openCustomerOrderDetail(platformOrderId)
        }
    }
}
