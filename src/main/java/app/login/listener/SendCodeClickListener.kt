/*
 * Forwards a send-code click to LoginActivity.sendCodeAction with the activity captured at
 * construction.
 */
package app.login.listener

import com.shop.xiaolancang.login.view.LoginActivity

/**
 * 点击获取验证码
 */
internal class SendCodeClickListener(val activity: LoginActivity) : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        LoginActivity.sendCodeAction(activity)
    }
}
