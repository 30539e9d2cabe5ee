/*
 * Fills each item_logistical_info row with one logistics node, putting its time and its context
 * text into the two text views.
 */
package app.logistics.adapter

import com.shop.xiaolancang.bean.LogisticsInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LogisticsInfoAdapter : BaseQuickAdapter<LogisticsInfo.LogisticsNodesBean, BaseViewHolder>(
    R.layout.item_logistical_info) {

    override fun convert(helper: BaseViewHolder, item: LogisticsInfo.LogisticsNodesBean) {
        helper.setText(R.id.tv_logistics_time, item.time)
        helper.setText(R.id.tv_logistics_des, item.context)
    }
}
