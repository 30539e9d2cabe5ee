/*
 * A static after-sales question screen: initViews sets its title and gives tv_auto_aftermacket the
 * NoOpClickListener, and initListeners does nothing.
 */
package com.shop.xiaolancang.service

import app.order.apply.NoOpClickListener
import com.shop.base.mvp.BasePresenter
import com.shop.base.base.BaseActivity
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_aftermacket_question.*

class AfterMacketQuestionActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_aftermacket_question
    }

    override fun initViews() {
        setTitle("售后问题")
        tv_auto_aftermacket.setOnClickListener(NoOpClickListener)
    }

    override fun initListeners() {
    }
}
