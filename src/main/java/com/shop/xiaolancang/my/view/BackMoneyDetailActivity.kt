/*
 * Refund-detail screen built on BaseActivity. It supplies the layout and an OrderPresenter through
 * the base-class hooks. In initViews it sets the title, hooks a GoodsInfoAdapter to the goods
 * RecyclerView, and attaches click listeners to the service view, the two action buttons and the
 * two copy views.
 */
package com.shop.xiaolancang.my.view

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GoodsInfoAdapter
import app.myorder.ui.CallServiceClickListener
import app.myorder.ui.CopyAddressClickListener
import app.myorder.ui.EmptyClickListener
import app.myorder.ui.IgnoredClickListener
import app.myorder.ui.ServiceDetailClickListener
import app.presenter.OrderPresenter
import com.shop.base.base.BaseActivity
import com.union.xlc.R

//退款详情
class BackMoneyDetailActivity :
    BaseActivity<OrderPresenter>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_back_money_detail
    }

    override fun initListeners() {

    }

    override fun createPresenter(): OrderPresenter? {
        return OrderPresenter()
    }

    override fun initViews() {
        setTitle("退款详情")

        customerOrderGoodsAdapter = GoodsInfoAdapter()
        val rvGoodsList = findViewById<RecyclerView>(R.id.goods_list)
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change,
        // and LinearLayoutManager makes the list scroll vertically.
        rvGoodsList.setHasFixedSize(true)
        rvGoodsList.setLayoutManager(LinearLayoutManager(this))
        rvGoodsList.setAdapter(customerOrderGoodsAdapter)

        findViewById<TextView>(R.id.tv_ask_service).setOnClickListener(ServiceDetailClickListener)
        findViewById<TextView>(R.id.tv_btn_first)
            .setOnClickListener(EmptyClickListener)
        findViewById<TextView>(R.id.tv_btn_second)
            .setOnClickListener(IgnoredClickListener)

        findViewById<TextView>(R.id.tv_copy_logistics_num)
            .setOnClickListener(CallServiceClickListener(this))

        findViewById<TextView>(R.id.tv_copy_address)
            .setOnClickListener(CopyAddressClickListener(this))
    }
    /**
     * Assigned in initViews, and reading it earlier throws UninitializedPropertyAccessException,
     * so any code that fills the goods list must run after initViews.
     */
    lateinit var customerOrderGoodsAdapter: GoodsInfoAdapter
}
