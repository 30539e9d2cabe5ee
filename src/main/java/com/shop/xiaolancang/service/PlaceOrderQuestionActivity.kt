/*
 * A static screen that only inflates its layout and sets the title 下单发货; it loads no data and
 * registers no listeners.
 */
package com.shop.xiaolancang.service

import com.shop.base.mvp.BasePresenter
import com.shop.base.base.BaseActivity
import com.union.xlc.R

class PlaceOrderQuestionActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_place_order_question
    }

    override fun initViews() {
        setTitle("下单发货")
    }

    override fun initListeners() {
    }
}
