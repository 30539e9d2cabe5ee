package com.shop.xiaolancang.login.view

import android.text.TextUtils
import com.hjq.toast.ToastUtils
import com.shop.base.base.BaseActivity
import app.countdown.Countdown
import app.login.listener.CountdownConsumer
import app.login.listener.ServiceClickListener
import app.login.listener.UserAgreementClickListener
import app.user.login.UserLoginPresenter
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity<UserLoginPresenter>(), UserLoginPresenter.LoginView {

  override fun getLayoutId() = R.layout.activity_login

  override fun createPresenter(): UserLoginPresenter = UserLoginPresenter()

  override fun initViews() {
    tv_identify_code.setOnClickListener { sendCode() }
    login_submit.setOnClickListener { login() }
    tv_user_protocol.setOnClickListener(UserAgreementClickListener)
    tv_login_cancel.setOnClickListener(ServiceClickListener)
  }

  // Any toast comes from checkPhoneNum; an invalid number leaves the button enabled and sends
  // nothing.
  private fun sendCode() {
    val phoneNum = login_phone_num.text.toString()
    if (!checkPhoneNum(phoneNum)) {
      return
    }
    // Disabled before the request so repeat taps cannot send several codes; onSendCodeResult
    // either starts the countdown or re-enables it.
    tv_identify_code.isEnabled = false
    presenter.sendVerificationCode(phoneNum)
  }

  override fun onSendCodeResult(isSuccess: Boolean) {
    if (isSuccess) {
      // On success the button stays disabled while the 60-step countdown runs; the subscription
      // goes to addDisposable rather than being dropped.
      val countdownDisposable = Countdown.countdown(60)
          .subscribe(CountdownConsumer(this))
      addDisposable(countdownDisposable)
    } else {
      tv_identify_code.text = "获取验证码"
      tv_identify_code.isEnabled = true
    }
  }

  private fun checkIdentifyCode(identifyCode: String): Boolean {
    if (TextUtils.isEmpty(identifyCode)) {
      ToastUtils.show("请输入验证码")
      return false
    }
    return true
  }

  private fun checkPhoneNum(phoneNum: String): Boolean {
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtils.show("请输入手机号")
      return false
    }
    // Only the length is checked, so any 11-character input passes, digits or not.
    if (phoneNum.length != 11) {
      ToastUtils.show("手机格式不正确，请重新输入")
      return false
    }
    return true
  }

  private fun login() {
    val phoneNum = login_phone_num.text.toString()
    val identifyCode = login_identify_code.text.toString()
    // The phone is checked first, so with both fields empty only the phone toast shows.
    if (!checkPhoneNum(phoneNum)) {
      return
    }
    if (!checkIdentifyCode(identifyCode)) {
      return
    }
    presenter.login(phoneNum, identifyCode)
  }

  companion object {
    @JvmStatic
    fun loginAction(activity: LoginActivity) = activity.login()

    @JvmStatic
    fun sendCodeAction(activity: LoginActivity) = activity.sendCode()
  }
}
