package com.shop.xiaolancang.message.view

import android.view.View
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.message.LastMessageBean
import app.user.session.UserManager
import app.message.presenter.LastMessagePresenter
import app.message.listener.HelpClickListener
import app.message.listener.MessageServiceClickListener
import app.message.listener.ServiceClickListener
import app.message.listener.UnreadCountListener
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity<LastMessagePresenter>(), LastMessagePresenter.LastMessageView {


  private var isFirstStart = true

  // Kept in a field so the same instance registered in initViews is the one passed with false in
  // onDestroy.
  private val unreadCountListener: UnreadCountChangeListener = UnreadCountListener(this)

  override fun getLayoutId() = R.layout.activity_message

  override fun createPresenter(): LastMessagePresenter {
    return LastMessagePresenter()
  }

  override fun initViews() {
    // true registers the listener; onDestroy makes the matching false call before
    // super.onDestroy().
    Unicorn.addUnreadCountChangeListener(unreadCountListener, true)
    setTitle("消息")
    rl_service_message.setOnClickListener(MessageServiceClickListener(this))
    rl_logistics_message.setOnClickListener(HelpClickListener)
    rl_official_message.setOnClickListener(ServiceClickListener)
    // Seeds the badge from the current unread count; the badge is only shown here, never hidden.
    if (Unicorn.getUnreadCount() > 0) {
      tv_service_msg_num.visibility = View.VISIBLE;
      tv_service_msg_num.text = "" + Unicorn.getUnreadCount()
    }
    val userInfoConfig = UserManager.getInstance()
    // The official message row is shown only for users with a shop.
    if (userInfoConfig.isHaveShop) {
      rl_official_message.visibility = View.VISIBLE
    } else {
      rl_official_message.visibility = View.GONE
    }
  }

  override fun onDestroy() {
    Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    // Each later start reloads both previews; the first start is skipped, leaving the initial load
    // to setup.
    if (!isFirstStart) {
      initListeners()
    }
    isFirstStart = false
  }

  override fun initListeners() {
    presenter.loadServiceMessage()
    presenter.loadSystemMessage()
  }

  override fun showServiceMessage(bean: LastMessageBean) {
    tv_logistics_content.text = bean.message
    tv_logistics_message_time.text = bean.time
    // Hidden again for a zero count so a number from an earlier load does not stay on screen.
    if (bean.messageCount > 0) {
      tv_logistics_msg_num.visibility = View.VISIBLE
      tv_logistics_msg_num.text = bean.messageCount.toString()
    } else {
      tv_logistics_msg_num.visibility = View.GONE
    }
  }

  override fun showSystemMessage(bean: LastMessageBean) {
    tv_official_content.text = bean.message
    tv_last_official_message_time.text = bean.time
    if (bean.messageCount > 0) {
      tv_office_msg_num.visibility = View.VISIBLE
      tv_office_msg_num.text = bean.messageCount.toString()
    } else {
      tv_office_msg_num.visibility = View.GONE
    }
  }

}
