/*
 * Passes the string result of a successful order address change to the view's onOrderAddressSet.
 */
package address.presenter

import com.shop.base.network.bean.Response

class OrderAddressCallback(
    private val presenter: OrderAddressPresenter,
    flag: Boolean
) : Response.Result<String>(flag) {

    override fun succeeded(result: String) {
        presenter.view.onOrderAddressSet(result)
    }
}
