/*
 * Handles the delete-address response. On success it toasts and calls the list view's
 * onAddressDeleted; on failure it keeps the base handling and toasts the server message.
 */
package address.presenter

import com.shop.base.network.bean.Response
import com.hjq.toast.ToastUtils

class DeleteAddressCallback(
    private val presenter: AddressListPresenter,
    flag: Boolean
) : Response.Result<String>(flag) {
    override fun succeeded() {
        ToastUtils.show("删除成功")
        presenter.view.onAddressDeleted()
    }

    override fun failed(code: Int, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
