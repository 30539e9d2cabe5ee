/*
 * Handles the login reply. On success it stores the returned user, posts a login event and opens
 * the main screen; on failure it shows the server message as a toast.
 */
package app.user.login

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.user.UserInfo
import app.countdown.ActivityStarter
import app.user.session.UserManager
import com.hjq.toast.ToastUtils
import app.model.UserLoginEvent
import org.greenrobot.eventbus.EventBus

class LoginResult(showLoading: Boolean) : Response.Result<UserInfo>(showLoading) {
    override fun succeeded(result: UserInfo) {
        // The user is stored first, so event subscribers and the main screen can already see the
        // logged-in user.
        UserManager.getInstance().login(result)
        // Main switches to the shop tab for a user who has just logged in.
        EventBus.getDefault().post(UserLoginEvent())
        ActivityStarter.startMainActivity()
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
