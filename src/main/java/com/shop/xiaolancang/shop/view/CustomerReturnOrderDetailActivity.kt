/*
 * Loads one refund order by the "returnNo" intent extra and shows its details. initListeners asks
 * ReturnOrderDetailPresenter for the record, which comes back through showReturnOrderDetail. That
 * method stores it in returnOrderInfo and refills the goods list and text fields. Status 10
 * selects a fixed success tip; otherwise the reviewer's note, if there is one, fills the tip area.
 */
package com.shop.xiaolancang.shop.view

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.union.xlc.R

import app.adapter.GoodsInfoAdapter
import app.shop.presenter.ReturnOrderDetailPresenter
import app.shop.ui.CustomerReturnContactListener
import app.shop.ui.CustomerReturnDetailShareListener
import kotlinx.android.synthetic.main.activity_customer_return_order_detail.*

class CustomerReturnOrderDetailActivity : BaseActivity<ReturnOrderDetailPresenter>(),
    ReturnOrderDetailPresenter.ReturnOrderDetailView {

    private var returnNo = ""
    var returnOrderInfo: CustomerReturnOrderItemInfo? = null
    private lateinit var orderGoodsAdapter: GoodsInfoAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_return_order_detail
    }

    override fun createPresenter(): ReturnOrderDetailPresenter {
        return ReturnOrderDetailPresenter()
    }

    override fun initWidgets() {
        // A missing extra yields an empty returnNo, which is still passed to the presenter.
        returnNo = intent?.getStringExtra("returnNo") ?: ""
    }

    override fun initViews() {
        setTitle("退款详情")
        orderGoodsAdapter = GoodsInfoAdapter()
        goods_list.setHasFixedSize(true)
        goods_list.layoutManager = LinearLayoutManager(this)
        goods_list.adapter = orderGoodsAdapter
        tv_ask_service.setOnClickListener(CustomerReturnDetailShareListener(this))

        tv_copy_return_order_no.setOnClickListener(CustomerReturnContactListener(this))
    }

    override fun initListeners() {
        presenter.loadReturnOrderDetail(returnNo)
    }

    override fun showReturnOrderDetail(result: CustomerReturnOrderItemInfo) {
        returnOrderInfo = result
        refreshReturnOrderView()
    }

    //刷新页面
    private fun refreshReturnOrderView() {
        // Nothing is drawn while returnOrderInfo is null.
        returnOrderInfo?.let {
            orderGoodsAdapter.setNewData(it.skuList)

            tv_return_order_status_des.text = it.statusDesc
            // Chosen in order: status 10 shows the string resource even if reviewerCheck has text;
            // otherwise a non-empty reviewerCheck is shown; otherwise the tip block is hidden and
            // the text cleared.
            val stateText: String
            if (it.status == 10) {
                ll_my_service_tip.visibility = View.VISIBLE
                stateText = getString(R.string.apply_back_money_success_tip)
            } else if (!TextUtils.isEmpty(it.reviewerCheck)) {
                ll_my_service_tip.visibility = View.VISIBLE
                stateText = it.reviewerCheck
            } else {
                ll_my_service_tip.visibility = View.GONE
                stateText = ""
            }
            tv_reviewer_check.text = stateText
            // Shown for every status except 10, the opposite of the success-tip case.
            tv_my_service_feed.visibility = if (it.status != 10) View.VISIBLE else View.GONE
            tv_return_type_des.text = it.returnTypeDesc
            tv_return_reason_desc.text = it.reasonDesc
            tv_return_amount.text = "¥${it.returnAmount}"
            tv_return_num.text = it.returnNo
            tv_order_no.text = it.orderNo
            // returnApplyTime is set as given, without date formatting.
            tv_return_apply_time.text = it.returnApplyTime
        }
    }
}
