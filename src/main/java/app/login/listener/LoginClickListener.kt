/*
 * Forwards a login button click to LoginActivity.loginAction with the activity captured at
 * construction.
 */
package app.login.listener

import com.shop.xiaolancang.login.view.LoginActivity

/**
 * 点击登录按钮
 */
internal class LoginClickListener(val activity: LoginActivity) : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        LoginActivity.loginAction(activity)
    }
}
