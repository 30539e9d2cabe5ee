/*
 * Feedback-detail screen that reads a FeedBackListInfoBean from the "feedInfo" intent extra and
 * shows its submit time and text. It also shows the reply section with the reply time and text,
 * unless replyStatus is 0.
 */
package com.shop.xiaolancang.my.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.presenter.UnreadPresenter
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.union.xlc.R

//意见反馈详情
class FeedbackDetailActivity : BaseActivity<UnreadPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_detail
    }

    override fun createPresenter(): UnreadPresenter? {
        return UnreadPresenter()
    }

    override fun initListeners() {

    }

    override fun initViews() {
        setTitle("反馈详情")

        val item: FeedBackListInfoBean? = intent.getParcelableExtra("feedInfo")
        // The !! makes a missing "feedInfo" extra throw NullPointerException here, so callers must
        // always pass it.
        findViewById<TextView>(R.id.tv_feed_time).text = item!!.commitTime
        findViewById<TextView>(R.id.tv_feed_ques).text = item.opinion
        // replyStatus 0 hides the reply block, and any other value shows it.
        if (item.replyStatus == 0) {
            findViewById<LinearLayout>(R.id.ll_feed_reply).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_feed_reply).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_feed_reply_time).text = item.replyTime
            findViewById<TextView>(R.id.tv_feed_reply).text = item.reply
        }
    }
}
