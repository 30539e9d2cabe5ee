/*
 * Handles taps on the detail button of a delivery notification row. It reports the message as
 * read, marks the row read locally, and opens the order detail for the row's orderNo. Taps on any
 * other child view are ignored.
 */
package app.message.listener

import android.view.View
import app.constants.openMyOrderDetail
import app.message.adapter.DeliveryNotifyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean
import com.shop.xiaolancang.message.view.LogisticsMessageActivity
import com.union.xlc.R

/**
 * 物流消息界面的item的点击监听器
 */
class LogisticsItemClickListener(private val presenter: DeliveryNotifyAdapter,
                                 private val activity: LogisticsMessageActivity)
    : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_look_detail) {
            val deliveryNotifyBean = adapter.getItem(position) as DeliveryNotifyBean
            // The read report is sent with messageType 0, and the local readStatus update below
            // does not wait for its result.
            activity.presenter.readMessage(0, deliveryNotifyBean.id.toString())
            deliveryNotifyBean.readStatus = 1
            presenter.notifyItemChanged(position)
            val orderNo = deliveryNotifyBean.orderNo
            openMyOrderDetail(orderNo)
        }
    }
}
