/*
 * Lists system notifications with buyer phone and name, an optional red agency price line, push
 * time, an unread dot and a nested goods list. Full binds go through convert; updateStatus sends a
 * payload that routes through the partial onBindViewHolder, where "hide" sets readStatus to 1 and
 * hides the dot without rebinding the row.
 */
package app.message.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.message.SystemNotifyBean
import com.union.xlc.R
import app.countdown.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 系统通知消息适配
 */
class SystemNotifyAdapter : BaseQuickAdapter<SystemNotifyBean, BaseViewHolder>(R.layout.item_official_message_info) {

    override fun convert(helper: BaseViewHolder, item: SystemNotifyBean) {
        helper.addOnClickListener(R.id.tv_look_detail)
        helper.setText(R.id.tv_buy_user_name, item.orderPhone + "-" + item.orderName)

        // The agency price line is shown only when the formatted price differs from "0.00" and is
        // otherwise hidden with setVisible.
        val toFloatOrZero = DensityUtils.format(item.agencyPrice, 2)
        if ("0.00" != toFloatOrZero) {
            helper.setVisible(R.id.tv_agency_price, true)

            val s = "你将获得" + toFloatOrZero+"代费"
            val builder: SpannableStringBuilder = SpannableStringBuilder(s)

            var redSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
            // The span runs from the end of "你将获得" to the end of the price, because the added "}"
            // is taken off again by the -1; for a formatted price of "12.50", it covers indices 4
            // to 9, which is the price alone.
            builder.setSpan(redSpan, "你将获得".length, (("你将获得" + toFloatOrZero  + "}").length-1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.setText(R.id.tv_agency_price, builder)
        } else {
            helper.setVisible(R.id.tv_agency_price, false)
        }


        helper.setText(R.id.tv_push_time, item.pushTime)

        // Same rule as readStatus == 0: the dot shows only while the row is unread.
        helper.setGone(R.id.v_read_status, !(item.readStatus != 0))

        val skuList = item.skuList
        bindSkuList(helper, skuList)
    }

    fun bindSkuList(helper: BaseViewHolder, skuList: List<SkuListBean>) {
        val goodsAdapter = LogisticsGoodsAdapter()
        val goodsList = helper.getView<RecyclerView>(R.id.goods_list)
        goodsList.setHasFixedSize(true)
        goodsList.layoutManager = LinearLayoutManager(mContext)
        goodsList.adapter = goodsAdapter
        goodsAdapter.setNewData(skuList)
    }

    /**
     * An empty payload list means a full rebind through convert.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is used, and a payload that is not a String fails the cast.
        val payload = payloads[0] as String
        if (payload == "hide") {
            val vReadStatus = holder.getView<View>(R.id.v_read_status)
            // Acts only while the dot is visible, so a second "hide" leaves the row untouched.
            if (vReadStatus.visibility == View.VISIBLE) {
                val item = getItem(position) as SystemNotifyBean
                item.readStatus = 1
                mData[position] = item
                holder.setGone(R.id.v_read_status, false)

            }
        }
    }

    /**
     * Rebinds one row with the given payload; "hide" hides its unread dot.
     */
    fun updateStatus(position: Int, payload: String) {
        // The payload makes RecyclerView call the payload-aware onBindViewHolder instead of
        // convert.
        notifyItemChanged(position, payload)
    }
}
