/*
 * Shows customer refund and after-sales orders in six tabs, each a CustomerReturnOrderFragment
 * created with a status code, and adds a filter control that receives the tab titles.
 */
package com.shop.xiaolancang.shop.view

import com.shop.base.base.BaseActivity
import com.union.xlc.R

import app.ui.BaseFragment
import app.ui.FragmentTabAdapter
import app.widget.indicator.IndicatorBinder
import app.dialog.share.SortPopup
import app.presenter.OrderPresenter
import app.shop.ui.CustomerOrderFilterListener
import app.shop.ui.CustomerReturnOrderFragment
import app.shop.ui.NoOpIndexCallback
import kotlinx.android.synthetic.main.activity_my_order_service.*

class CustomerOrderServiceActivity : BaseActivity<OrderPresenter>() {

    var serviceData: SortPopup? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_my_order_service
    }

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter()
    }

    override fun initViews() {
        setTitle("退款售后")
        val titles = arrayListOf(
            "全部",
            "待平台审核",
            "待买家退货",
            "待商家确认收货",
            "退货/退款成功",
            "退货/退款关闭"
        )
        // Codes pair with titles by position: 0 for all, then 10, 20, 30, 80 and 90 for the five
        // listed stages, so reordering one list requires reordering the other.
        val fragments = arrayListOf<BaseFragment<*>>(
            CustomerReturnOrderFragment.newInstance(0),
            CustomerReturnOrderFragment.newInstance(10),
            CustomerReturnOrderFragment.newInstance(20),
            CustomerReturnOrderFragment.newInstance(30),
            CustomerReturnOrderFragment.newInstance(80),
            CustomerReturnOrderFragment.newInstance(90)
        )
        // A limit of 5 with six pages keeps all tab fragments alive at once.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        IndicatorBinder.bind(lineIndicator, false, titles, viewPager, NoOpIndexCallback)

        // The filter listener gets the same titles list that the tabs use.
        rl_down.setOnClickListener(CustomerOrderFilterListener(this, titles))

    }

    override fun initListeners() {
    }
}
