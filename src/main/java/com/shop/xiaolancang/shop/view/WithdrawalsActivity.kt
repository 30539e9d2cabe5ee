/*
 * Withdrawal screen that only supplies its layout and sets up no views, listeners or data.
 */
package com.shop.xiaolancang.shop.view

import com.shop.base.base.BaseActivity
import com.shop.base.mvp.BasePresenter
import com.union.xlc.R

/**
 * @desc 提现
 */
class WithdrawalsActivity : BaseActivity<BasePresenter<Any>>() {

    override fun getLayoutId(): Int = R.layout.activity_with_drawals

    override fun initViews() {}

}
