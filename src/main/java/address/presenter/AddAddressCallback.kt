/*
 * Handles the create-address response. On success it shows a toast and hands the returned
 * AddressInfo to onAddressAdded; on failure it runs the base handling, then toasts the message.
 */
package address.presenter

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.address.AddressInfo
import com.hjq.toast.ToastUtils

class AddAddressCallback(private val presenter: AddAddressPresenter) :
    Response.Result<AddressInfo>() {

    override fun succeeded(result: AddressInfo) {
        ToastUtils.show("创建成功")
        presenter.view.onAddressAdded(result)
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
