/*
 * A static detail screen that inflates its layout and sets the title 详情, and does nothing else.
 */
package com.shop.xiaolancang.service

import com.shop.base.mvp.BasePresenter
import com.shop.base.base.BaseActivity
import com.union.xlc.R

class QuestionDetailActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_question_detail
    }

    override fun initViews() {
        setTitle("详情")
    }
}
