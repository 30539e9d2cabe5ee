/*
 * Drives the login screen's two-step code request and the login call. sendVerificationCode fetches
 * a token for the phone, SendTokenResult passes it to sendToken, and SendCodeResult then tells the
 * view whether the message went out.
 */
package app.user.login

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.user.request.UserRequests
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class UserLoginPresenter : BasePresenter<UserLoginPresenter.LoginView>() {

    fun sendVerificationCode(phone: String) {
        UserRequests.sendToken(phone, mProvider as LifecycleProvider<ActivityEvent>, SendTokenResult(this, true))
    }

    fun sendToken(token: String) {
        UserRequests.sendMessage(token, mProvider as LifecycleProvider<ActivityEvent>, SendCodeResult(this, true))
    }


    fun login(phone: String, verificationCode: String) {
        // LoginResult holds no presenter reference, so navigation after a successful login happens
        // inside that class.
        UserRequests.loginWithCode(phone, verificationCode, mProvider as LifecycleProvider<ActivityEvent>, LoginResult(true))
    }

    interface LoginView : BaseView {
        fun onSendCodeResult(result: Boolean)
    }
}
