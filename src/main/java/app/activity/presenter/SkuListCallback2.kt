/*
 * Carries the cart extra bean through an SKU list request, then hands the list and that same bean
 * to the view; failures toast the server message after base handling.
 */
package app.activity.presenter

import com.hjq.toast.ToastUtils
import com.shop.base.network.bean.Response.Result
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean

class SkuListCallback2(val presenter:ActivityPresenter,val extraBean: LocalAddShoppingCartExtraBean) : Result<List<SkuListBean>>(){
    override fun succeeded(result: List<SkuListBean>) {
        super.succeeded(result)
        presenter.view.showSkuList(result, extraBean)
    }

    override fun failed(code: String, message: String?) {
        super.failed(code, message)
        ToastUtils.show(message)
    }
}
