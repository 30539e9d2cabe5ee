/*
 * Reports the result of user/sendMessage to the login view, passing true on success and false
 * after the failure message is shown as a toast.
 */
package app.user.login

import com.shop.base.network.bean.Response
import com.hjq.toast.ToastUtils

class SendCodeResult(private val presenter: UserLoginPresenter, showLoading: Boolean) :
    Response.Result<String>(showLoading) {
    override fun failed(code: String, message: String?) {

        super.failed(code, message)
        ToastUtils.show(message)
        presenter.view.onSendCodeResult(false)
    }

    override fun succeeded() {
        super.succeeded()
        presenter.view.onSendCodeResult(true)
    }

}
