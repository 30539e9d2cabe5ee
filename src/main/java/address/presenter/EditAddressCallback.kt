/*
 * Handles the update-address response. On success it notifies onAddressEdited before toasting; on
 * failure it runs the base handling, then toasts the message. The string body is ignored.
 */
package address.presenter

import com.shop.base.network.bean.Response
import com.hjq.toast.ToastUtils

class EditAddressCallback(private val presenter: AddAddressPresenter) : Response.Result<String>() {
    override fun succeeded(result: String) {
        presenter.view.onAddressEdited()
        ToastUtils.show("编辑成功")
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
