/*
 * Reports the result of adding a goods item to the store. Success runs the base handler, shows a
 * confirmation toast and calls onStoreJoined. Failure shows the message.
 */
package app.search.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response

/** 加入店铺请求回调。 */
class JoinStoreCallback(
    private val presenter: ActivityPresenter,
) : Response.Result<Boolean>() {

    override fun succeeded(result: Boolean) {
        onJoinSuccess(result as Boolean)
    }

    /**
     * The super.succeeded call inside this private helper still reaches Response.Result's
     * implementation.
     */
    private fun onJoinSuccess(result: Boolean) {
        super.succeeded(result)
        ToastUtils.show("加入店铺成功")
        presenter.view.onStoreJoined()
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
