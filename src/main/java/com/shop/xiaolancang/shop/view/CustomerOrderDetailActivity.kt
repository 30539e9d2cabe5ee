/*
 * Loads one customer order by the "orderNo" intent extra and fills the detail screen with it.
 * initListeners asks OrderDetailPresenter for the order, and the presenter answers through
 * showOrderDetail. That method stores the result in orderInfo and redraws every field from it. The
 * goods list adapter is created in initViews, so initViews must run before the result arrives.
 * Status 10 drives a payment countdown, and statuses 10 and 83 label the amount as still due.
 */
package com.shop.xiaolancang.shop.view

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.union.xlc.R

import app.ui.AppSettings
import app.adapter.GoodsInfoAdapter
import app.shop.presenter.OrderDetailPresenter
import app.shop.ui.CustomerOrderContactListener
import app.shop.ui.CustomerOrderCopyListener
import app.shop.ui.CustomerOrderShareListener
import com.blankj.utilcode.util.TimeUtils
import kotlinx.android.synthetic.main.activity_customer_order_detail.*

class CustomerOrderDetailActivity : BaseActivity<OrderDetailPresenter>(),
    OrderDetailPresenter.OrderDetailView {

    private var orderNo = ""
    // Public and null until showOrderDetail has run; refreshOrderView does nothing while it is
    // null.
    var orderInfo: CustomerOrderItemInfo? = null
    private lateinit var orderGoodsAdapter: GoodsInfoAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_order_detail
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    override fun initWidgets() {
        // A missing extra leaves orderNo empty, and the empty string is still sent to the
        // presenter.
        orderNo = intent?.getStringExtra("orderNo") ?: ""
    }


    override fun initViews() {
        setTitle("订单详情")
        orderGoodsAdapter = GoodsInfoAdapter()
        goods_list.setHasFixedSize(true)
        goods_list.layoutManager = LinearLayoutManager(this)
        goods_list.adapter = orderGoodsAdapter

        tv_ask_service.setOnClickListener(CustomerOrderShareListener(this))
        tv_btn_first.setOnClickListener(CustomerOrderCopyListener(this))
        tv_copy_logistics_num.setOnClickListener(CustomerOrderContactListener(this))
    }

    override fun initListeners() {
        presenter.loadOrderDetail(orderNo)
    }

    override fun showOrderDetail(result: CustomerOrderItemInfo) {
        orderInfo = result
        refreshOrderView()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshOrderView() {
        orderInfo?.let {
            tv_order_status_des.text = it.orderStatusDesc
            if (it.orderStatus == 10) {
                // Remaining payment time in milliseconds: for example, orderTime 1,000,000,
                // waitPayTime 1,800,000 and now 2,000,000 give 800,000, so the countdown starts at
                // 800,000.
                val dTime =
                    it.orderTime + AppSettings.waitPayTime - System.currentTimeMillis()
                if (dTime > 0) {
                    ll_remain_time.visibility = View.VISIBLE
                    cv_remain_time.start(dTime)
                } else {
                    //支付时限已过
                    cv_remain_time.stop()
                    cv_remain_time.allShowZero()
                    ll_remain_time.visibility = View.GONE
                }
            }
            // A zero or negative paymentTime is treated as not paid, and the row keeps the
            // visibility set in the layout.
            if (it.paymentTime > 0) {
                tv_payment_order_time.visibility = View.VISIBLE
                tv_payment_order_time.text =
                    "付款时间：${TimeUtils.millis2String(it.paymentTime, "yyyy-MM-dd HH:mm:ss")}"
            }

            // Statuses 10 and 83 both count as unpaid for this label; every other status reads as
            // paid.
            tv_custom_pay_tip.text =
                if (it.orderStatus == 10 || it.orderStatus == 83) "需付款" else "已付款"
            tv_name_phone.text = "${it.orderName} ${it.orderPhone}"
            tv_address.text = it.orderAddress
            orderGoodsAdapter.setNewData(it.skuList)

            tv_order_total_price.text = "¥${it.totalAmount}"
            tv_need_pay_amount.text = "¥${it.payAmount}"
            tv_order_no.text = "订单号：${it.orderNo}"
            tv_place_order_time.text =
                "下单时间：${TimeUtils.millis2String(it.orderTime, "yyyy-MM-dd HH:mm:ss")}"
            // Only statuses 30 and 31 reveal tv_btn_first, the view wired to
            // CustomerOrderCopyListener.
            if (it.orderStatus == 30 || it.orderStatus == 31) {
                tv_btn_first.visibility = View.VISIBLE
            }
        }

    }

}
