/*
 * Shows the refund and after-sale list as six tabs, each a MyReturnOrderServiceFragment created
 * with a status code and paired by index with a title. The ViewPager and the line indicator are
 * bound to the same titles, so switching either one moves the other. The dropdown button opens
 * options built from those same titles.
 */
package com.shop.xiaolancang.my.view

import com.shop.base.base.BaseActivity
import com.union.xlc.R
import app.ui.BaseFragment
import app.ui.FragmentTabAdapter
import app.widget.indicator.IndicatorBinder
import app.dialog.share.SortPopup
import app.presenter.OrderPresenter
import app.myorder.ui.MyReturnOrderServiceFragment
import app.myorder.ui.NoOpSelectListener
import app.myorder.ui.ServiceOptionsClickListener
import kotlinx.android.synthetic.main.activity_my_order_service.*

/**
 * 售后列表界面
 */
class MyOrderServiceActivity : BaseActivity<OrderPresenter>() {

    var serviceHelper: SortPopup? = null

    override fun getLayoutId(): Int = R.layout.activity_my_order_service

    override fun createPresenter(): OrderPresenter = OrderPresenter()

    override fun initViews() {
        setTitle("退款售后")
        // Titles and fragments must stay in the same order: index 0 uses code 0, then 10, 20, 30,
        // 80 and 90.
        val titles = arrayListOf("全部", "待平台审核", "待买家退货", "待商家确认收货", "退货/退款成功", "退货/退款关闭")
        val fragments = arrayListOf<BaseFragment<*>>(
            MyReturnOrderServiceFragment.create(0),
            MyReturnOrderServiceFragment.create(10),
            MyReturnOrderServiceFragment.create(20),
            MyReturnOrderServiceFragment.create(30),
            MyReturnOrderServiceFragment.create(80),
            MyReturnOrderServiceFragment.create(90)
        )
        viewPager.apply {
            // With six pages, a limit of 5 keeps every other page alive from any position, so all
            // six fragments stay loaded.
            offscreenPageLimit = 5
            adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        }

        IndicatorBinder.bind(lineIndicator,
            false,
            titles,
            viewPager,
            NoOpSelectListener
        )
        rl_down.setOnClickListener(ServiceOptionsClickListener(this, titles))
    }
}
