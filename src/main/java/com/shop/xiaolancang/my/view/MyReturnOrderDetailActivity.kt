/*
 * Displays one return order: the presenter loads it by returnNo, showReturnDetail stores the
 * result in mOrderInfo, and bindOrderData copies its fields onto the layout. Each click listener
 * is built with this activity. handleOperateAction turns an operate label into a dialog or a
 * logistics screen. A successful cancel reloads the order directly and also posts a
 * RefreshReturnOrderEvent, whose handler reloads again. returnNo must be set by initWidgets before
 * initListeners starts a load.
 */
package com.shop.xiaolancang.my.view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import app.adapter.GoodsInfoAdapter
import app.dialog.share.showConfirm
import app.model.RefreshReturnOrderEvent
import app.constants.openEditLogistics
import app.constants.openLogisticalDetail
import app.presenter.ReturnDetailPresenter
import app.myorder.ui.CopyAddressClickListener2
import app.myorder.ui.CopyReturnNoClickListener
import app.myorder.ui.FirstOperateClickListener
import app.myorder.ui.RefundDetailClickListener
import app.myorder.ui.ReturnOrderConfirmCallback
import app.myorder.ui.SecondOperateClickListener
import com.hjq.toast.ToastUtils
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one return order looked up by the "returnNo" extra, and reloads it whenever a
 * RefreshReturnOrderEvent arrives.
 */
class MyReturnOrderDetailActivity : BaseActivity<ReturnDetailPresenter>(), ReturnDetailPresenter.ReturnDetailView {
    /**
     * Created in initViews. bindOrderData calls setNewData on it, so binding before initViews
     * would touch an uninitialized lateinit property.
     */
    lateinit var orderGoodsAdapter: GoodsInfoAdapter
    /**
     * Null until showReturnDetail delivers a result, and replaced on every reload. bindOrderData
     * returns early while it is null.
     */
    var mOrderInfo: MyReturnOrderItemInfo? = null
    /**
     * Filled from the intent and reused for every reload and for the logistics editor.
     */
    var returnNo: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_my_return_order_detail
    }

    override fun createPresenter(): ReturnDetailPresenter {
        return ReturnDetailPresenter()
    }

    override fun isRestricted(): Boolean {
        return true
    }

    override fun initWidgets() {
        // The elvis fallback keeps returnNo non-null even when the intent or the extra is missing.
        returnNo = intent?.getStringExtra("returnNo")?:""
    }

    override fun initViews() {
        setTitle("退款详情")

        orderGoodsAdapter = GoodsInfoAdapter()

        val lvSkuList: RecyclerView = findViewById(R.id.goods_list)
        lvSkuList.setHasFixedSize(true)
        lvSkuList.layoutManager = LinearLayoutManager(this)
        lvSkuList.adapter = orderGoodsAdapter

        findViewById<TextView>(R.id.tv_ask_service)
            .setOnClickListener(RefundDetailClickListener(this))
        findViewById<TextView>(R.id.tv_return_copy_address)
            .setOnClickListener(CopyAddressClickListener2(this))
        findViewById<TextView>(R.id.tv_copy_logistics_num)
            .setOnClickListener(CopyReturnNoClickListener(this))
        findViewById<TextView>(R.id.tv_ny_return_btn_first)
            .setOnClickListener(FirstOperateClickListener(this))
        findViewById<TextView>(R.id.tv_ny_return_btn_second)
            .setOnClickListener(SecondOperateClickListener(this))
    }

    /**
     * Matches on the exact label text, so any other label does nothing. "撤销申请" asks for
     * confirmation through ReturnOrderConfirmCallback. "查看物流" passes 1 and the loaded order's
     * returnNo, so mOrderInfo must be loaded first. Both "填写物流" and "更改物流" use the returnNo from
     * the intent.
     */
    fun handleOperateAction(operate: String) {
        when (operate) {
            "撤销申请" -> showConfirm(
                this, "您将取消本次申请，如果问题未解决，您还可以再次发起，确定取消？",
                ReturnOrderConfirmCallback(this)
            )

            "查看物流" -> openLogisticalDetail(1, mOrderInfo!!.returnNo)
            "填写物流", "更改物流" -> openEditLogistics(returnNo)
        }
    }

    override fun initListeners() {
        // Also the reload entry point: onCancelSuccess and onEvent call it again to fetch fresh
        // data for the same returnNo.
        presenter.loadReturnByNo(returnNo)
    }

    override fun showReturnDetail(result: MyReturnOrderItemInfo) {
        mOrderInfo = result
        bindOrderData()
    }

    /**
     * onEvent also calls initListeners, so if this activity receives the event it posts here, the
     * order is loaded a second time.
     */
    override fun onCancelSuccess(result: String) {
        ToastUtils.show("撤销申请成功")
        initListeners()
        postRefreshEvent()
    }

    @SuppressLint("SetTextI18n")
    fun bindOrderData() {
        // Nothing is bound until showReturnDetail has stored a result.
        if (mOrderInfo == null) return

        orderGoodsAdapter.setNewData(mOrderInfo!!.skuList)
        findViewById<TextView>(R.id.tv_return_order_status_des).setText(mOrderInfo!!.statusDesc)

        // For status 10 the text is a fixed string resource; otherwise it is the reviewer text
        // when present. The tip row is made visible in both cases and hidden only when neither
        // applies, and each branch sets it before yielding its text.
        findViewById<TextView>(R.id.tv_reviewer_check).setText(
            if (mOrderInfo!!.status == 10) {
                findViewById<LinearLayout>(R.id.ll_service_tip).visibility = View.VISIBLE
                getString(R.string.apply_back_money_success_tip)
            } else if (!TextUtils.isEmpty(mOrderInfo!!.reviewerCheck)) {
                findViewById<LinearLayout>(R.id.ll_service_tip).visibility = View.VISIBLE
                mOrderInfo!!.reviewerCheck
            } else {
                findViewById<LinearLayout>(R.id.ll_service_tip).visibility = View.GONE
                ""
            }
        )

        // The feedback view is hidden for status 10 only, the same status that selects the fixed
        // tip above.
        findViewById<TextView>(R.id.tv_service_feed)
            .visibility = if (mOrderInfo!!.status == 10) View.GONE else View.VISIBLE

        // A non-null amount other than the literal "0" shows the final-amount row. For example,
        // "12.50" is displayed as "¥12.50".
        if (mOrderInfo!!.actualAmount != null && mOrderInfo!!.actualAmount != "0") {
            findViewById<LinearLayout>(R.id.ll_last_return_amount)
                .visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_last_return_amount)
                .text = "¥" + mOrderInfo!!.actualAmount
        }

        findViewById<TextView>(R.id.tv_return_type_des)
            .text = mOrderInfo!!.returnTypeDesc
        findViewById<TextView>(R.id.tv_return_reason_desc)
            .text = mOrderInfo!!.reasonDesc
        findViewById<TextView>(R.id.tv_return_amount)
            .text = "¥" + mOrderInfo!!.returnAmount
        findViewById<TextView>(R.id.tv_return_num)
            .text = mOrderInfo!!.returnNo
        findViewById<TextView>(R.id.tv_my_return_order_no)
            .text = mOrderInfo!!.orderNo

        findViewById<TextView>(R.id.tv_return_apply_time)
            .text = mOrderInfo!!.returnApplyTime

        if (!TextUtils.isEmpty(mOrderInfo!!.operate)) {
            // For example, "A|B" puts A on the first button and B on the second. A single label
            // sets the first button and hides the second. Labels after the second are ignored.
            val operate = mOrderInfo!!.operate?.split("|")
            // Splitting a non-empty string always yields at least one element, so operate[0]
            // exists in both branches. The String overload of split treats "|" literally, not as a
            // regex.
            if (operate!!.size == 1) {
                findViewById<TextView>(R.id.tv_ny_return_btn_second).visibility = View.GONE
                findViewById<TextView>(R.id.tv_ny_return_btn_first)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_ny_return_btn_first)
                    .text = operate[0]
            } else {
                findViewById<TextView>(R.id.tv_ny_return_btn_first)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_ny_return_btn_second)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_ny_return_btn_first)
                    .text = operate[0]
                findViewById<TextView>(R.id.tv_ny_return_btn_second)
                    .text = operate[1]
            }
        } else {
            findViewById<TextView>(R.id.tv_ny_return_btn_first).visibility = View.GONE
            findViewById<TextView>(R.id.tv_ny_return_btn_second).visibility = View.GONE
        }

        // Name and phone are joined with two spaces on a single line, and the address goes on its
        // own line.
        if (mOrderInfo!!.isShowReturnAddress) {
            findViewById<LinearLayout>(R.id.ll_return_address)
                .visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_return_name_and_phone)
                .text = mOrderInfo!!.returnName + "  " + mOrderInfo!!.returnPhone
            findViewById<TextView>(R.id.tv_return_detail_address)
                .text = mOrderInfo!!.returnAddress
        }
    }

    /**
     * The event goes to the default EventBus, so every registered subscriber to
     * RefreshReturnOrderEvent receives it, including onEvent here.
     */
    fun postRefreshEvent() {
        EventBus.getDefault().post(RefreshReturnOrderEvent())
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload starts from the UI
     * thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshReturnOrderEvent) {
        initListeners()
    }
}
