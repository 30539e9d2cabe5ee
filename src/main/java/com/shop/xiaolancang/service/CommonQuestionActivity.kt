/*
 * A static help menu: initViews sets the title and attaches a listener to each of three question
 * rows. Each listener is passed as an existing instance rather than built here, and initListeners
 * does nothing.
 */
package com.shop.xiaolancang.service

import app.order.apply.ComingSoonClickListener
import app.order.apply.ContactServiceClickListener
import app.order.apply.CustomerServiceClickListener
import com.shop.base.mvp.BasePresenter
import com.shop.base.base.BaseActivity
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_common_question.*

class CommonQuestionActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_common_question
    }

    override fun initViews() {
        setTitle("常见问题")
        tv_service_question.setOnClickListener(ContactServiceClickListener)
        tv_new_person_question.setOnClickListener(ComingSoonClickListener)
        tv_place_order_question.setOnClickListener(CustomerServiceClickListener)
    }

    override fun initListeners() {
    }
}
