/*
 * Binds order rows with header texts, a nested goods list, a payment countdown and up to three
 * action buttons. convert fills the texts, then runs the three bind helpers, each touching only
 * that row's views. Taps on nested goods are forwarded to this adapter's own item click listener,
 * and button taps go to its child-click listener. When a countdown finishes, CountdownEndListener
 * schedules an order refresh event two seconds later.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GoodsInfoAdapter
import app.ui.AppSettings
import cn.iwgang.countdownview.CountdownView
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.union.xlc.R
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyOrderAdapter : BaseQuickAdapter<MyOrderItemInfo, BaseViewHolder>(
        R.layout.item_my_order_info) {

    override fun convert(helper: BaseViewHolder, item: MyOrderItemInfo) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.orderNo)
        helper.setText(R.id.tv_order_status_desc, item.orderStatusDesc)
        // orderTime is read as milliseconds since the epoch and shown in local time.
        helper.setText(R.id.tv_order_time, "下单时间：" + TimeUtils.millis2String(item.orderTime, "yyyy-MM-dd HH:mm:ss"))
        helper.setText(R.id.tv_order_goods_num, "共" + item.goodsNum + "件商品")
        helper.setText(R.id.tv_total_amount, "合计:¥" + item.totalAmount)
        val skuList = item.skuList
        helper.setText(R.id.tv_return_status_desc, item.returnStatusDesc)
        bindGoodsList(helper, skuList)
        bindCountdown(helper, item)
        bindButtons(helper, item)
    }

    private fun bindButtons(helper: BaseViewHolder, item: MyOrderItemInfo) {
        helper.addOnClickListener(R.id.tv_btn_first)
        helper.addOnClickListener(R.id.tv_btn_second)
        helper.addOnClickListener(R.id.tv_btn_third)
        // Taps on the goods_list view also go to the child-click listener.
        helper.addOnClickListener(R.id.goods_list)
        val tvBtnFirst: TextView = helper.getView(R.id.tv_btn_first)
        val tvBtnSecond: TextView = helper.getView(R.id.tv_btn_second)
        val tvBtnThird: TextView = helper.getView(R.id.tv_btn_third)
        if (!TextUtils.isEmpty(item.operate)) {
            // operate holds button labels joined by |. For example "A|付款" fills two buttons,
            // styles the second as the main one and hides the third; a trailing | yields an extra
            // empty label.
            val strings = item.operate.split("|")
            when (strings.size) {
                1 -> {
                    tvBtnFirst.text = strings[0]
                    setButtonStyle(tvBtnFirst, true, "付款" == strings[0])
                    setButtonStyle(tvBtnSecond, false, false)
                    setButtonStyle(tvBtnThird, false, false)
                }
                2 -> {
                    tvBtnFirst.text = strings[0]
                    setButtonStyle(tvBtnFirst, true, "付款" == strings[0])
                    tvBtnSecond.text = strings[1]
                    setButtonStyle(tvBtnSecond, true, "付款" == strings[1])
                    setButtonStyle(tvBtnThird, false, false)
                }
                3 -> {
                    tvBtnFirst.text = strings[0]
                    setButtonStyle(tvBtnFirst, true, "付款" == strings[0])
                    tvBtnSecond.text = strings[1]
                    setButtonStyle(tvBtnSecond, true, "付款" == strings[1])
                    tvBtnThird.text = strings[2]
                    setButtonStyle(tvBtnThird, true, "付款" == strings[2])
                }
                else -> {
                    setButtonStyle(tvBtnFirst, false, false)
                    setButtonStyle(tvBtnSecond, false, false)
                    setButtonStyle(tvBtnThird, false, false)
                }
            }
        } else {
            setButtonStyle(tvBtnFirst, false, false)
            setButtonStyle(tvBtnSecond, false, false)
            setButtonStyle(tvBtnThird, false, false)
        }
    }

    /**
     * 绑定待支付倒计时
     */
    private fun bindCountdown(helper: BaseViewHolder, item: MyOrderItemInfo) {
        val countdownView: CountdownView = helper.getView(R.id.cv_countdownView)
        // 待支付状态
        if (item.orderStatus == 10) {
            // 待支付倒计时
            val countTime = item.orderTime + AppSettings.waitPayTime - System.currentTimeMillis()
            if (countTime > 0) {
                helper.setGone(R.id.ll_pay_remain_time, true)
                countdownView.start(countTime)
                // A new listener is set on every bind, replacing the one left from the row's
                // previous item.
                countdownView.setOnCountdownEndListener(CountdownEndListener(countdownView))
            } else {
                helper.setGone(R.id.ll_pay_remain_time, false)
                countdownView.stop()
            }
        } else {
            helper.setGone(R.id.ll_pay_remain_time, false)
        }
    }

    /**
     * 绑定商品数据
     */
    private fun bindGoodsList(helper: BaseViewHolder, datas: List<SkuListBean>) {
        // A fresh nested adapter is made on each bind, so it never carries goods over from a
        // recycled row.
        val orderGoodsAdapter = GoodsInfoAdapter()
        // Taps on a goods line report the outer order row, not the goods item, through
        // MyOrderGoodsClickListener.
        orderGoodsAdapter.setOnItemClickListener(MyOrderGoodsClickListener(this, helper))
        val recyclerView: RecyclerView = helper.getView(R.id.goods_list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = orderGoodsAdapter
        orderGoodsAdapter.setNewData(datas)
    }

    /**
     * 订单tag实现
     */
    private fun setButtonStyle(tvBtn: TextView, show: Boolean, isMain: Boolean) {
        // Visibility and colors are always set together. A hidden button still gets the non-main
        // style, so a recycled row never keeps an earlier main look.
        var drawableId = 0
        when (show) {
            true -> tvBtn.visibility = View.VISIBLE
            else -> tvBtn.visibility = View.GONE
        }
        var textColor: Int
        // isMain picks the settlement background with white text; otherwise the button gets the
        // logistics-style background with color_4a4a4a text.
        when (isMain) {
            true -> {
                drawableId = R.drawable.shoppingcart_bg_select_settlement
                textColor = tvBtn.context.resources.getColor(R.color.white)
            }
            else -> {
                drawableId = R.drawable.shape_shop_customer_order_detail_look_logistics_bg
                textColor = tvBtn.context.resources.getColor(R.color.color_4a4a4a)
            }
        }
        tvBtn.setTextColor(textColor)
        tvBtn.setBackgroundResource(drawableId)
    }
}
