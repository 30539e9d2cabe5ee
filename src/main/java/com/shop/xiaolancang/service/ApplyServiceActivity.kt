/*
 * Shows an order's goods alongside the after-sales entry points for it, loading the order through
 * OrderDetailPresenter with the orderNo from the intent. The activity registers on the default
 * EventBus in initViews and unregisters in onDestroy. While registered, a RefundAppliedEvent, such
 * as the one posted after a successful refund submit, makes this screen close itself after a short
 * delay.
 */
package com.shop.xiaolancang.service

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GoodsInfoAdapter
import app.model.RefundAppliedEvent
import app.order.apply.FinishActivityRunnable
import app.order.apply.OnlineServiceClickListener
import app.order.apply.OrderDetailPresenter
import app.order.apply.PhoneServiceClickListener
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.union.xlc.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.activity_apply_service.*
import org.greenrobot.eventbus.ThreadMode

class ApplyServiceActivity : BaseActivity<OrderDetailPresenter>(), OrderDetailPresenter.OrderDetailView {
    var orderNo: String = ""
    private lateinit var orderGoodsAdapter: GoodsInfoAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_service
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    override fun initWidgets() {
        orderNo = intent?.getStringExtra("orderNo") ?: ""
    }

    override fun initViews() {
        // Registration here pairs with the unregister in onDestroy; EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this)
        setTitle("申请售后")
        ll_apply_back_money.setOnClickListener(PhoneServiceClickListener(this))
        ll_apply_back_money_and_goods.setOnClickListener(OnlineServiceClickListener(this))
        orderGoodsAdapter = GoodsInfoAdapter()
        my_goods_list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ApplyServiceActivity)
            adapter = orderGoodsAdapter
        }
    }

    override fun initListeners() {
        presenter.loadOrderDetail(orderNo)
    }

    override fun showOrderDetail(result: MyOrderItemInfo) {
        orderGoodsAdapter.setNewData(result.skuList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefundAppliedEvent) {
        // The finish is posted on a view and runs on the main thread after a 200 ms delay, not at
        // once.
        ll_apply_back_money.postDelayed(
            FinishActivityRunnable(this),
            200
        )
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
