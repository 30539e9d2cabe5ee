/*
 * Handles the spec list loaded before a goods item is added to the cart. On success it passes the
 * list, together with the extra bean it was built with, to the view's showSkuList. On failure it
 * shows the message as a toast.
 */
package app.search.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean

/** 获取规格列表回调。 */
class AddToCartCallback(
    private val presenter: ActivityPresenter,
    private val extraBean: LocalAddShoppingCartExtraBean,
) : Response.Result<List<SkuListBean>>() {

    override fun succeeded(result: List<SkuListBean>) {
        super.succeeded(result)
        presenter.view.showSkuList(result, extraBean)
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
