/*
 * Lists delivery notifications with order number, status, push time, an unread dot and a nested
 * goods list. A full bind runs convert, while a bind that carries payloads skips convert and, for
 * "hide", marks the row read.
 */
package app.message.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliveryNotifyAdapter : BaseQuickAdapter<DeliveryNotifyBean, BaseViewHolder>(R.layout.item_logistical_message_info) {

    override fun convert(helper: BaseViewHolder, item: DeliveryNotifyBean) {
        // Registers the detail button so the adapter's child-click listener receives its clicks.
        helper.addOnClickListener(R.id.tv_look_detail)
        helper.setText(R.id.tv_order_name, item.orderNo)
        helper.setText(R.id.tv_order_status, item.deliveryStatusDesc)
        helper.setText(R.id.tv_order_time, item.pushTime)
        // The dot shows for readStatus 0 and is gone for any other value.
        helper.setGone(R.id.v_read_status, item.readStatus == 0)
        val skuList = item.skuList
        bindSkuList(helper, skuList)
    }

    /**
     * Each bind builds a new goods adapter and layout manager for the row's inner list.
     */
    fun bindSkuList(helper: BaseViewHolder, skuList: List<SkuListBean>) {
        val goodsAdapter = LogisticsGoodsAdapter()
        val goodsList = helper.getView<RecyclerView>(R.id.goods_list)
        goodsList.setHasFixedSize(true)
        goodsList.layoutManager = LinearLayoutManager(mContext)
        goodsList.adapter = goodsAdapter
        goodsAdapter.setNewData(skuList)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is read, and it must be a String or the cast fails.
        val payload = payloads[0] as String
        if (payload == "hide") {
            val vReadStatus = holder.getView<View>(R.id.v_read_status)
            // Checking visibility makes a repeated "hide" do nothing once the dot is gone.
            if (vReadStatus.visibility == View.VISIBLE) {
                val item = getItem(position) as DeliveryNotifyBean
                item.readStatus = 1
                mData[position] = item
                holder.setGone(R.id.v_read_status, false)

            }
        }
    }

}
