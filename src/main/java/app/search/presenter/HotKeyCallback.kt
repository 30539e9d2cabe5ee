/*
 * After the base Result has handled the reply, delivers the hot-keyword list to HotKeyPresenter's
 * view, and shows a failure message as a toast.
 */
package app.search.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.search.HotKey

/** 热搜词请求回调。 */
class HotKeyCallback(
    private val presenter: HotKeyPresenter,
) : Response.Result<List<HotKey>>() {

    override fun succeeded(result: List<HotKey>) {
        super.succeeded(result)
        presenter.view.showHotKeys(result)
    }

    override fun failed(code: Int, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
