/*
 * Two-tab feedback screen, with a submit page and a history list in a ViewPager linked to a
 * LineIndicator, that also shows or hides an unread marker. It registers with the default EventBus
 * in onCreate and unregisters in onDestroy. Between those, each FeedBackChangedEvent triggers
 * UnreadPresenter.loadUnread, whose answer comes back through showUnread.
 */
package com.shop.xiaolancang.my.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import app.model.FeedBackChangedEvent
import app.myorder.ui.FeedBackListFragment
import app.myorder.ui.FeedbackSubmitFragment
import app.myorder.ui.EmptyIndexListener
import app.widget.indicator.IndicatorBinder
import app.presenter.UnreadPresenter
import app.ui.BaseFragment
import app.ui.FragmentTabAdapter
import com.shop.base.base.BaseActivity
import com.shop.base.widget.lineindicator.LineIndicator
import com.union.xlc.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackActivity : BaseActivity<UnreadPresenter>(),
    UnreadPresenter.UnreadView {


    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun createPresenter(): UnreadPresenter? {
        return UnreadPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the bus keeps no reference to the activity after
        // it is destroyed.
        EventBus.getDefault().register(this)
    }


    override fun initViews() {
        setTitle("意见反馈")
        // The tab titles must stay in the same order as mFragments, since the adapter and the
        // indicator both match pages to titles by position.
        val mTitlesStr = arrayListOf("提交反馈", "反馈记录")
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the
        // submit form keeps its layout.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val mFragments =
            arrayListOf<BaseFragment<*>>(FeedbackSubmitFragment(), FeedBackListFragment());
        findViewById<ViewPager>(R.id.viewPager).setAdapter(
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
            EmptyIndexListener
        )
    }

    override fun initListeners() {
        // Fetches the unread count once at start; onEvent fetches it again for every
        // FeedBackChangedEvent posted.
        presenter.loadUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedBackChangedEvent) {
        //读取用户未读数量
        presenter.loadUnread()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun showUnread(result: Boolean) {
        // true shows the unread marker, and false removes it from the layout with GONE.
        findViewById<View>(R.id.v_feed_read_status_out).visibility = if (result) View.VISIBLE else View.GONE
    }
}
