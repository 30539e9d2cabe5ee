/*
 * Passes a successful latest-system-message result to the view's showSystemMessage after running
 * the inherited succeeded handling.
 */
package app.message.presenter

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.message.LastMessageBean

class SystemLastMessageCallback(private val presenter: LastMessagePresenter) : Response.Result<LastMessageBean>() {

    override fun succeeded(result: LastMessageBean) {
        super.succeeded(result)
        LastMessagePresenter.getView(presenter).showSystemMessage(result)
    }
}
