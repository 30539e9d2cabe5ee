/*
 * Renders each customer order row. convert fills the header texts and the total, and sets divider
 * and ll_more_info visibility by order status. It then calls bindGoodsList, bindCountdown and
 * bindFirstButton in that order. Taps in the nested goods list reach this adapter's own item click
 * listener, and the first button is registered as a child click.
 */
package app.adapter2

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.union.xlc.R
import app.adapter.GoodsInfoAdapter
import app.ui.AppSettings
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerOrderAdapter :
    BaseQuickAdapter<CustomerOrderItemInfo, BaseViewHolder>(R.layout.item_customer_order_info) {


    override fun convert(helper: BaseViewHolder, item: CustomerOrderItemInfo) {
        helper.setText(R.id.tv_order_num, "订单号：${item.orderNo}")
        helper.setText(R.id.tv_order_status_desc, item.orderStatusDesc)
        helper.setText(R.id.tv_order_time, "下单时间：${TimeUtils.millis2String(item.orderTime, "yyyy-MM-dd HH:mm:ss")}")
        helper.setText(R.id.tv_order_goods_num, "共${item.goodsNum}件商品")

        helper.setText(R.id.tv_total_amount, "合计:¥${item.totalAmount}")

        helper.setText(R.id.tv_custom_order_status_desc, item.returnStatusDesc)

        // In BaseViewHolder, setGone(id, true) shows the view. For statuses 10, 70, 72, 30 and 31
        // the divider and ll_more_info are shown; for any other status both are gone.
        if (item.orderStatus == 10 || item.orderStatus == 70
            || item.orderStatus == 72
            || item.orderStatus == 30 || item.orderStatus == 31
        ) {
            helper.setGone(R.id.v_split, true)
            helper.setGone(R.id.ll_more_info, true)
        } else {
            helper.setGone(R.id.v_split, false)
            helper.setGone(R.id.ll_more_info, false)
        }
        bindGoodsList(helper, item)
        bindCountdown(helper, item)
        bindFirstButton(helper, item)
    }

    /**
     * This runs after the status branch in convert and rewrites v_split. The divider therefore
     * ends visible only for status 10 with time left; for 70, 72, 30 and 31 the earlier branch
     * shows it but the else branch here hides it again.
     */
    fun bindCountdown(helper: BaseViewHolder, item: CustomerOrderItemInfo) {
        val cvCountdownView = helper.getView<CountdownView>(R.id.cv_countdownView) as CountdownView
        if (item.orderStatus == 10) {
            // remaining time until the unpaid order expires
            val dTime =
                item.orderTime + AppSettings.waitPayTime - System.currentTimeMillis()
            // Example: orderTime 1,000,000, waitPayTime 600,000 and current time 1,200,000 give
            // dTime 400,000, so the countdown starts from 400,000. At or past the deadline the
            // view is stopped and its row hidden.
            if (dTime > 0L) {
                helper.setGone(R.id.ll_pay_remain_time, true)
                helper.setGone(R.id.v_split, true)
                cvCountdownView.start(dTime)
            } else {
                cvCountdownView.stop()
                helper.setGone(R.id.ll_pay_remain_time, false)
                helper.setGone(R.id.v_split, false)
            }
        } else {
            helper.setGone(R.id.ll_pay_remain_time, false)
            helper.setGone(R.id.v_split, false)
        }
    }

    fun bindFirstButton(helper: BaseViewHolder, item: CustomerOrderItemInfo) {
        helper.addOnClickListener(
            R.id.tv_btn_first
        )
        val tvBtnFirst = helper.getView<TextView>(R.id.tv_btn_first) as TextView
        // TextUtils.isEmpty treats null and empty alike, so the button shows only when operate
        // holds text, and that text becomes its label.
        if (!TextUtils.isEmpty(item.operate)) {
            tvBtnFirst.visibility = View.VISIBLE
            tvBtnFirst.text = item.operate
        } else {
            tvBtnFirst.visibility = View.GONE
        }
    }

    /**
     * Each bind builds a fresh GoodsInfoAdapter and LinearLayoutManager for the nested
     * RecyclerView, so a recycled row's inner list is rebuilt from this item's skuList.
     */
    fun bindGoodsList(helper: BaseViewHolder, item: CustomerOrderItemInfo) {
        val orderGoodsAdapter = GoodsInfoAdapter()
        orderGoodsAdapter.setOnItemClickListener(OrderGoodsClickListener(this, helper))
        val mGoodsList =
            helper.getView<RecyclerView>(R.id.goods_list) as RecyclerView
        mGoodsList.setHasFixedSize(true)
        mGoodsList.layoutManager = LinearLayoutManager(mContext)
        mGoodsList.adapter = orderGoodsAdapter
        val skuList = item.skuList
        orderGoodsAdapter.setNewData(skuList)
    }


}
