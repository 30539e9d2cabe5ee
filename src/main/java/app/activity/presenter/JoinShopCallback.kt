/*
 * After a successful shop join, shows a fixed success toast and notifies the view; on failure, it
 * toasts the server message after base handling.
 */
package app.activity.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response.Result

class JoinShopCallback(val presenter:ActivityPresenter) : Result<Boolean>(){
    override fun succeeded(result: Boolean) {
        super.succeeded(result)
        ToastUtils.show("加入店铺成功")
        presenter.view.onJoinSucceeded()
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
