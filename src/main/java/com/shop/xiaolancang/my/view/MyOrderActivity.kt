/*
 * Order-list screen with four tabs: all, awaiting payment, awaiting shipment and awaiting receipt.
 * Each tab is a MyOrderFragment created with its index 0 to 3, paged in a ViewPager bound to a
 * LineIndicator. initViews selects the tab held in type, which initWidgets reads from the "type"
 * extra, defaulting to 0.
 */
package com.shop.xiaolancang.my.view

import androidx.viewpager.widget.ViewPager
import app.myorder.ui.MyOrderFragment
import app.myorder.ui.IgnoredIndexListener
import app.widget.indicator.IndicatorBinder
import app.presenter.OrderPresenter
import app.ui.BaseFragment
import app.ui.FragmentTabAdapter
import com.shop.base.base.BaseActivity
import com.shop.base.widget.lineindicator.LineIndicator
import com.union.xlc.R

//我的订单
class MyOrderActivity : BaseActivity<OrderPresenter>() {

    @JvmField
    var type = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun createPresenter(): OrderPresenter? {
        return OrderPresenter()
    }

    override fun initWidgets() {
        // The value is a tab index from 0 to 3, so type 2, for example, opens the
        // awaiting-shipment tab.
        type = intent.getIntExtra("type", 0)
    }

    override fun initViews() {
        setTitle("我的订单")

        val mTitlesStr = arrayListOf("全部", "待付款", "待发货", "待收货")
        val mFragments = arrayListOf<BaseFragment<*>>(
            MyOrderFragment.FACTORY.newInstance(0),
            MyOrderFragment.FACTORY.newInstance(1),
            MyOrderFragment.FACTORY.newInstance(2),
            MyOrderFragment.FACTORY.newInstance(3)
        );
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // A limit of 3 with four pages keeps every tab's fragment alive once it is created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(3)
        pager.setAdapter(
            FragmentTabAdapter(
                supportFragmentManager,
                mFragments,
                mTitlesStr
            )
        )

        IndicatorBinder.bind(
            findViewById<LineIndicator>(R.id.lineIndicator),
            true,
            mTitlesStr,
            findViewById<ViewPager>(R.id.viewPager),
            IgnoredIndexListener
        )

        val pager2 = findViewById<ViewPager>(R.id.viewPager)
        pager2.setCurrentItem(type)
    }
}
