/*
 * Shows a customer's orders as four swipeable tabs, each backed by a CustomerOrderFragment built
 * with its tab index, and opens on the tab named by the "type" intent extra. initWidgets must run
 * before initViews, because the stored orderType decides the starting page.
 */
package com.shop.xiaolancang.shop.view

import com.shop.base.base.BaseActivity
import com.union.xlc.R

import app.ui.BaseFragment
import app.ui.FragmentTabAdapter
import app.widget.indicator.IndicatorBinder
import app.shop.presenter.OrderListPresenter
import app.shop.ui.CustomerOrderFragment
import app.shop.ui.NoOpIndexListener
import kotlinx.android.synthetic.main.activity_customer_order.*

class CustomerOrderActivity : BaseActivity<OrderListPresenter>() {

    private var orderType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_order
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun initWidgets() {
        orderType = intent.getIntExtra("type", 0)
    }

    override fun initViews() {
        setTitle("客户订单")
        val titles = arrayListOf("全部", "待付款", "待发货", "待收货")
        val fragments = arrayListOf<BaseFragment<*>>(
            CustomerOrderFragment.newInstance(0),
            CustomerOrderFragment.newInstance(1),
            CustomerOrderFragment.newInstance(2),
            CustomerOrderFragment.newInstance(3)
        )
        // With four pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        IndicatorBinder.bind(lineIndicator, true, titles, viewPager, NoOpIndexListener)
        viewPager.currentItem = orderType
    }

    override fun initListeners() {

    }

}
