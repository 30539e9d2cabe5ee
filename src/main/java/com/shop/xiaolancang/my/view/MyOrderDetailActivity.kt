/*
 * Shows one order's details and its action buttons, for the order number passed in the launching
 * intent. initListeners asks OrderPresenter2 for the detail; the presenter answers through
 * showOrderDetail, which stores orderItem, and refreshOrderView then fills every view from it. The
 * order's operate string, split on "|", sets up to three buttons, and handleOperate turns a button
 * label into a navigation, a confirm dialog or a presenter request. The cancel, confirm-receipt,
 * revoke and pay-success paths each reload the detail through initListeners and post an
 * OrderRefreshEvent, while delete posts the event and closes the screen. Payment results come back
 * through onActivityResult under the Ping++ request code.
 */
package com.shop.xiaolancang.my.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pingplusplus.android.Pingpp
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import com.union.xlc.R
import app.ui.AppSettings
import app.adapter.GoodsInfoAdapter
import app.dialog.share.showCancelOrder
import app.dialog.share.showConfirm
import app.dialog.share.showConfirmWithTitle
import app.dialog.share.showPaymentChannels
import app.model.OrderRefreshEvent
import app.presenter.OrderPresenter2
import app.myorder.ui.CancelReasonListener
import app.myorder.ui.CountdownFinishListener
import app.myorder.ui.CopyOrderNoClickListener
import app.myorder.ui.DetailLoadCallback
import app.myorder.ui.DetailOrderNoCallback
import app.myorder.ui.DetailRefreshCallback
import app.myorder.ui.DetailTypeListener
import app.myorder.ui.OrderFirstActionClickListener
import app.myorder.ui.OrderSecondActionClickListener
import app.myorder.ui.OrderThirdActionClickListener
import app.myorder.ui.ServiceConsultClickListener
import app.constants.openAlterAddress
import app.constants.openApplyBackMoney
import app.constants.openApplyService
import app.constants.openLogisticalDetail
import app.constants.openMyOrderDetail
import app.constants.openPaySuccess
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_my_order_detail.*

/**
 * 我的订单详情
 * mvp
 */
class MyOrderDetailActivity : BaseActivity<OrderPresenter2>(), OrderPresenter2.OrderView {

    // Read from the "orderNo" intent extra in initWidgets; an empty string when the extra is
    // missing, and it is passed unchanged to loadOrderDetail.
    var orderNo: String = ""
    // Created in initViews; refreshOrderView calls setNewData on it, so it would throw
    // UninitializedPropertyAccessException if a detail arrived before initViews ran.
    lateinit var orderGoodsAdapter: GoodsInfoAdapter
    // Stays null until showOrderDetail stores the presenter's result.
    var orderItem: MyOrderItemInfo? = null
    // Holds the labels split from orderItem.operate during the last refresh; it is left unchanged
    // when operate is null or empty.
    var operateList: List<String> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_my_order_detail

    override fun createPresenter(): OrderPresenter2 = OrderPresenter2()

    override fun initWidgets() {
        orderNo = (intent?.getStringExtra("orderNo") ?: "")
    }

    @SuppressLint("SetTextI18n")
    fun refreshOrderView() {
        // Nothing is drawn until a detail has arrived.
        if (orderItem == null) {
            return
        }
        tv_my_order_status_des.text = orderItem?.orderStatusDesc
        if (orderItem?.orderStatus == 10) {//待付款
            ll_my_remain_time.visibility = View.VISIBLE
            // Milliseconds left to pay are the order time plus AppSettings.waitPayTime minus now.
            // For example, orderTime 1,000,000 with waitPayTime 1,800,000 and now at 2,000,000
            // gives 800,000, so the countdown starts; a result of 0 or less hides the row instead.
            val dTime =
                orderItem!!.orderTime + AppSettings.waitPayTime - System.currentTimeMillis()
            if (dTime > 0L) {
                cv_my_remain_time.start(dTime)
                cv_my_remain_time.setOnCountdownEndListener(CountdownFinishListener(this))
            } else {
                cv_my_remain_time.stop()
                cv_my_remain_time.allShowZero()
                ll_my_remain_time.visibility = View.GONE
            }
        } else {
            cv_my_remain_time.stop()
            cv_my_remain_time.allShowZero()
            ll_my_remain_time.visibility = View.GONE
        }

        tv_my_name_phone.text = (orderItem?.orderName + " " + orderItem?.orderPhone)

        // When the return status text is empty, this view keeps whatever text it already had.
        if (!TextUtils.isEmpty(orderItem?.returnStatusDesc)) {
            tv_return_status_desc.text = ("--" + orderItem?.returnStatusDesc)
        }
        tv_my_address.text = (orderItem?.orderAddress)

        orderGoodsAdapter.setNewData(orderItem?.skuList)

        tv_my_order_total_price.text = ("¥" + orderItem?.totalAmount)

        // Only statuses 10 and 83 are labelled as still to pay; every other status is labelled as
        // paid.
        tv_pay_tip.text = if ((orderItem?.orderStatus != 10) && (orderItem?.orderStatus != 83)) "已付款" else "需付款"

        tv_my_need_pay_amount.text = ("¥" + orderItem?.payAmount)

        tv_my_order_no.text = ("订单号：" + orderItem?.orderNo)

        tv_my_place_order_time.text = (
                "下单时间：" +
                        TimeUtils.millis2String(orderItem!!.orderTime, "yyyy-MM-dd HH:mm:ss")
                )

        // A null payment time counts as 0, so the row is made visible only for a positive
        // timestamp.
        if ((orderItem?.paymentTime ?: 0L) > 0L) {
            tv_my_payment_time.visibility = View.VISIBLE
            tv_my_payment_time.text = (
                    "付款时间：" +
                            TimeUtils.millis2String(orderItem?.paymentTime ?: 0L, "yyyy-MM-dd HH:mm:ss")
                    )
        }

        // With no operations, all three buttons are hidden and the method ends here.
        if (orderItem?.operate.isNullOrEmpty()) {
            setButtonState(tv_my_btn_first, false, false)
            setButtonState(tv_my_btn_second, false, false)
            setButtonState(tv_my_btn_third, false, false)
            return
        }

        // Each label fills one button in order, and only the label "付款" gets the highlighted
        // style. For example, "取消订单|付款" shows two buttons, the second in white on the settlement
        // background.
        operateList = orderItem?.operate!!.split("|")
        when (operateList.size) {
            1 -> {
                tv_my_btn_first.text = operateList[0]
                setButtonState(tv_my_btn_first, true, "付款" == operateList[0])

                setButtonState(tv_my_btn_second, false, false)
                setButtonState(tv_my_btn_third, false, false)
            }
            2 -> {
                tv_my_btn_first.text = operateList[0]
                setButtonState(tv_my_btn_first, true, "付款" == operateList[0])

                tv_my_btn_second.text = operateList[1]
                setButtonState(tv_my_btn_second, true, "付款" == operateList[1])

                setButtonState(tv_my_btn_third, false, false)
            }
            3 -> {
                tv_my_btn_first.text = operateList[0]
                setButtonState(tv_my_btn_first, true, "付款" == operateList[0])
                tv_my_btn_second.text = operateList[1]
                setButtonState(tv_my_btn_second, true, "付款" == operateList[1])
                tv_my_btn_third.text = operateList[2]
                setButtonState(tv_my_btn_third, true, "付款" == operateList[2])
            }
            else -> {
                // More than three labels hides every button rather than showing only the first
                // three.
                setButtonState(tv_my_btn_first, false, false)
                setButtonState(tv_my_btn_second, false, false)
                setButtonState(tv_my_btn_third, false, false)
            }
        }

    }

    // Sets visibility and style together: the main style uses white text on the settlement
    // background, and the plain style uses grey text on the outlined background.
    fun setButtonState(tvBtn: TextView, isShow: Boolean, isMain: Boolean) {
        tvBtn.visibility = if (isShow) View.VISIBLE else View.GONE

        tvBtn.setTextColor(
            resources.getColor(
                if (isMain) R.color.white else R.color.color_4a4a4a
            )
        )
        tvBtn.setBackgroundResource(
            if (isMain) R.drawable.shoppingcart_bg_select_settlement else R.drawable.shape_shop_customer_order_detail_look_logistics_bg
        )

    }

    override fun initViews() {
        setTitle("我的订单")

        orderGoodsAdapter = GoodsInfoAdapter()
        my_goods_list.setHasFixedSize(true)
        my_goods_list.layoutManager = LinearLayoutManager(this)
        my_goods_list.adapter = orderGoodsAdapter

        // Each click listener receives this activity so it can reach orderItem and handleOperate.
        tv_my_ask_service.setOnClickListener(ServiceConsultClickListener(this))
        tv_my_btn_first.setOnClickListener(OrderFirstActionClickListener(this))
        tv_my_btn_second.setOnClickListener(OrderSecondActionClickListener(this))
        tv_my_btn_third.setOnClickListener(OrderThirdActionClickListener(this))
        tv_my_copy_logistics_num.setOnClickListener(CopyOrderNoClickListener(this))
    }

    // Maps one button label to an action: some open another screen directly, some ask for
    // confirmation with a callback bound to this activity, and payment and cancel first load
    // options from the presenter. Unknown labels do nothing.
    fun handleOperate(s: String, item: MyOrderItemInfo) {
        when (s) {
            "查看物流" -> {
                openLogisticalDetail(0, item.orderNo)
            }
            "付款" -> {
                // The channel list comes back through showPaymentChannels.
                presenter.loadPaymentChannels()
            }
            "确认收货" -> {
                showConfirm(this, "确定收货吗?", DetailRefreshCallback(this))
            }
            "取消订单" -> {
                // The reasons come back through showCancelReasons.
                presenter.loadCancelReasons()
            }
            "修改地址" -> {
                // The form is prefilled with the order's current receiver name, phone and address.
                openAlterAddress(AddressInfo().apply {
                    receiverName = item.orderName
                    receiverPhone = item.orderPhone
                    detailAddress = item.orderAddress
                }, item.orderNo)
            }
            "删除" -> {
                showConfirmWithTitle(
                    this, "确定删除订单？", "删除后将无法恢复", DetailLoadCallback(
                        this
                    )
                )
            }
            "申请售后" -> {
                openApplyService(item.orderNo)
            }
            "撤销申请" -> {
                showConfirm(this, "您将取消本次申请，如果问题未解决，您还可以再次发起，确定取消？", DetailOrderNoCallback(this, item))
            }
            "退款" -> {
                openApplyBackMoney(item.orderNo, 1)
            }
            else -> {

            }
        }
    }


    // Also used as a reload: each success path below calls it to fetch the same order again.
    override fun initListeners() {
        presenter.loadOrderDetail(orderNo)
    }

    override fun showOrderDetail(result: MyOrderItemInfo) {
        orderItem = result
        refreshOrderView()
    }

    override fun showCancelReasons(result: List<CancelReason>) {
        // Shows the returned reasons in a dialog whose listener is bound to this activity.
        showCancelOrder(this, result, CancelReasonListener(this))
    }

    override fun onCancelSuccess(result: String) {
        ToastUtils.show("取消成功")
        // The order is reloaded here and an OrderRefreshEvent is posted so other order screens can
        // refresh too.
        initListeners()
        postRefreshEvent()
    }

    override fun showPaymentChannels(result: List<PaymentChannelsBean>) {
        // Shows the returned channels in a dialog whose listener is bound to this activity.
        showPaymentChannels(this, result, DetailTypeListener(this))
    }

    override fun startPayment(result: PayResultBean) {
        // Ping++ takes over with the charge and reports back through onActivityResult with
        // REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, result.charge)
    }

    override fun onReceiveSuccess(result: String) {
        ToastUtils.show("确认收货成功")
        initListeners()
        postRefreshEvent()
    }

    fun postRefreshEvent() {
        // Posted on the default EventBus, so any subscriber to OrderRefreshEvent is notified.
        EventBus.getDefault().post(OrderRefreshEvent())
    }

    //支付结果、修改收货地址回调
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode ==
                Activity.RESULT_OK
            ) {
                val result = data?.extras
                // A Ping++ result without extras is treated as a failure, but an empty pay_result
                // below is ignored silently.
                if (result == null) {
                    onPayFail("fail")
                    return
                }
                val string = result.getString("pay_result")
                if (StringUtils.isEmpty(string)) {
                    return
                }
                // "fail" and "invalid" report a payment failure; other unknown results are ignored.
                // On "cancel", the detail screen for the same orderNo is opened again.
                when (string) {
                    "success" -> onPaySuccess(string)
                    "cancel" -> openMyOrderDetail(orderNo)
                    "fail", "invalid" -> onPayFail(string)
                    else -> {
                    }
                }
            }
        } else if (requestCode == 100) {
            // Only the name, phone and address texts are updated; orderItem keeps the old values,
            // so the next refreshOrderView shows the order's stored address again. The address is
            // joined as province, city, district and detail with no separators.
            if (data != null) {
                val addressInfo = data.getParcelableExtra<AddressInfo>("newAddress")
                tv_my_name_phone.text = addressInfo.receiverName + " " + addressInfo.receiverPhone
                tv_my_address.text = addressInfo.provinceName + addressInfo.cityName + addressInfo.districtName + addressInfo.detailAddress
            }
        }
    }

    fun onPayFail(fail: String?) {
        // The same toast is shown for both "fail" and "invalid".
        ToastUtils.show("支付失败")
    }

    fun onPaySuccess(success: String?) {
        // Opens the pay-success screen, then reloads this order and notifies other screens.
        openPaySuccess(orderNo)
        initListeners()
        postRefreshEvent()
    }

    override fun onRevokeSuccess(result: String?) {
        ToastUtils.show("撤销申请成功")
        initListeners()
        postRefreshEvent()
    }

    override fun onDeleteSuccess(result: String?) {
        ToastUtils.show("删除订单成功")
        // No reload is done here because the screen closes; the event is posted before finish.
        postRefreshEvent()
        finish()
    }

}
