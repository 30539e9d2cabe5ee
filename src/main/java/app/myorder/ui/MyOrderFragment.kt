/*
 * Shows one category of the user's orders as a paged list and turns each row's action buttons into
 * presenter calls, dialogs or screen launches. Button taps arrive through OrderItemClickListener,
 * which stores the row in currentOrderInfo and calls handleOperate with that button's label.
 * Presenter replies come back through the OrderView methods. A chosen payment channel leads to a
 * Pingpp charge whose outcome returns in onActivityResult. Cancel, confirm and pay success each
 * post an OrderRefreshEvent, which onEvent turns into a reload.
 */
package app.myorder.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.openAlterAddress
import app.constants.openApplyBackMoney
import app.constants.openApplyService
import app.constants.openLogisticalDetail
import app.constants.openMyOrderDetail
import app.constants.openPaySuccess
import app.dialog.share.showCancelOrder
import app.dialog.share.showConfirm
import app.dialog.share.showConfirmWithTitle
import app.dialog.share.showPaymentChannels
import app.list.adapter.MyOrderAdapter
import app.model.OrderRefreshEvent
import app.presenter.OrderPresenter
import app.ui.BaseListFragment
import com.pingplusplus.android.Pingpp
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import com.union.xlc.R
import com.blankj.utilcode.util.StringUtils
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_my_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  我的订单列表
 */
class MyOrderFragment : BaseListFragment<OrderPresenter>(), OrderPresenter.OrderView {
    /**
     * Order category read from the "type" argument and passed to loadCardList for every page; it
     * is 0 when no arguments exist.
     */
    private var orderType = 0
    /**
     * Row whose button was last tapped; the payment, cancel and pay-result callbacks read it.
     */
    internal var currentOrderInfo: MyOrderItemInfo? = null
    /**
     * Adapter position of the row awaiting deletion, or -1 when there is none; onDeleteSuccess
     * removes this row.
     */
    internal var pendingDeletePosition = -1

    companion object FACTORY {
        /**
         * Stores the category under "type", the key preInit reads, so newInstance(2) makes
         * loadPage request type 2.
         */
        fun newInstance(type: Int): MyOrderFragment {
            val fragment = MyOrderFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_order
    }

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter()
    }

    override fun preInit() {
        orderType = arguments?.getInt("type") ?: 0
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        // Whole-row taps open the order detail, while taps on a row's buttons come back into
        // handleOperate.
        orderAdapter = MyOrderAdapter().apply {
            setOnItemClickListener(OrderChildClickListener)
            setOnItemChildClickListener(OrderItemClickListener(this@MyOrderFragment))
        }
        order_list.run {
            layoutManager = LinearLayoutManager(activity!!)
            adapter = orderAdapter
        }
    }

    private lateinit var orderAdapter: MyOrderAdapter

    /**
     * Chooses an action by the button's label, and labels not listed do nothing. Payment and
     * cancellation only load their options here; the reply arrives in showPaymentChannels or
     * showCancelReasons.
     */
    internal fun handleOperate(operate: String, info: MyOrderItemInfo, position: Int) {
        when (operate) {
            "付款" -> {
                presenter.loadPaymentChannels()
            }
            "取消订单" -> {
                presenter.loadCancelReasons()
            }
            "修改地址" -> {
                openAlterAddress(AddressInfo().apply {
                    receiverName = info.orderName
                    receiverPhone = info.orderPhone
                    detailAddress = info.orderAddress
                }, info.orderNo)
            }
            "申请售后" -> {
                openApplyService(info.orderNo)
            }
            "查看物流" -> {
                openLogisticalDetail(0, info.orderNo)
            }
            "确认收货" -> {
                showConfirm(activity!!, "确定收货吗?", DetailConfirmReceiptCallback(this, info))
            }
            "删除" -> {
                showConfirmWithTitle(activity!!, "确定删除订单？", "删除后将无法恢复", DetailDeleteCallback(this, info, position))
            }
            "退款" -> {
                openApplyBackMoney(info.orderNo, 1)
            }
            "撤销申请" -> {
                showConfirm(activity!!, "您将取消本次申请，如果问题未解决，您还可以再次发起，确定取消？", DetailRevokeCallback(this, info))
            }
        }
    }

    override fun showPaymentChannels(result: List<PaymentChannelsBean>) {
        showPaymentChannels(activity!!, result, OrderTypeSelectListener(this))
    }

    /** 开始支付 */
    override fun startPayment(result: PayResultBean) {
        // Hosting the charge in this fragment routes its result to onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, result.charge)
    }

    override fun showCancelReasons(result: List<CancelReason>) {
        showCancelOrder(activity!!, result, CancelReasonSelectListener(this))
    }

    /** 订单取消成功 */
    override fun onCancelSuccess(result: String) {
        ToastUtils.show("取消成功")
        postRefreshEvent()
    }

    override fun onConfirmSuccess(result: String) {
        postRefreshEvent()
    }


    override fun showMessage(msg: String?) {
    }

    override fun onComplete() {
    }

    override fun loadPage(pageIndex: Int) {
        presenter.loadCardList(orderType, pageIndex)
    }

    override fun showOrders(result: List<MyOrderItemInfo>) {
        // An empty first page means there are no orders at all, so the empty state replaces the
        // list.
        if (pageIndex == 1 && result.isEmpty()) {
            orderAdapter.setNewData(result)
            hideLoading()
            return
        }
        // Any other result, including an empty later page, shows the list again in case an earlier
        // load hid it.
        order_list.visibility = View.VISIBLE
        hideNoContent()
        finishLoading()
        if (pageIndex == 1) {
            orderAdapter.setNewData(result)
        } else {
            orderAdapter.addData(result)
            orderAdapter.loadMoreComplete()
        }
    }

    override fun hideLoading() {
        finishLoading()
        order_list.visibility = View.GONE
        showNoContent("暂无订单")
    }

    override fun onLoadMore() {
        finishLoadMoreWithNoMoreData()
    }

    /**
     * Each OrderRefreshEvent, including the ones this fragment posts, reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        onRefreshData()
    }

    /** 撤销申请成功 */
    override fun onRevokeSuccess(result: String?) {
        ToastUtils.show("撤销申请成功")
        onRefreshData()
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(OrderRefreshEvent())
    }

    /** 删除订单成功 */
    override fun onDeleteSuccess(result: String?) {
        ToastUtils.show("删除订单成功")
        // A value of -1 means no delete was started from this list, so nothing is removed.
        if (pendingDeletePosition != -1) {
            orderAdapter.remove(pendingDeletePosition)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the Pingpp payment screen is handled; every other result
        // is ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            // A missing intent or missing extras counts as a failed payment.
            if (data == null || data.extras == null) {
                onPayFailed("fail")
                return
            }
            val result = data.extras!!.getString("pay_result")
            // An empty or null pay_result leaves the screen unchanged.
            if (StringUtils.isEmpty(result)) {
                return
            }

            // "fail" and "invalid" report a payment failure; "unknown" produces no action here.
            when (result) {
                "success" -> onPaySuccess(result!!)
                "cancel" -> {
                    // Needs currentOrderInfo, which the button tap that started the payment sets.
                    openMyOrderDetail(currentOrderInfo!!.orderNo)
                }
                "fail", "invalid" -> onPayFailed(result)
                "unknown" -> {
                }
            }

        }
    }

    private fun onPayFailed(result: String?) {
        // Every failure shows the same toast, whatever its result text.
        ToastUtils.show("支付失败")
    }

    private fun onPaySuccess(result: String) {
        // Opens the success screen for the tapped order, then posts a refresh so order lists
        // reload.
        openPaySuccess(currentOrderInfo!!.orderNo)
        postRefreshEvent()
    }
}
