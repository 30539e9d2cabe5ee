/*
 * On success, passes the token from user/sendToken back to the presenter, which uses it to ask for
 * the actual message; a failure only shows a toast.
 */
package app.user.login

import com.shop.base.network.bean.Response
import com.hjq.toast.ToastUtils

class SendTokenResult(private val presenter: UserLoginPresenter, showLoading: Boolean) :
    Response.Result<String>(showLoading) {
    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }

    override fun succeeded(result: String) {
        presenter.sendToken(result)

    }
}
