/*
 * Routes the loaded list to the view. An empty list shows the empty view instead of an empty list,
 * and flag goes unchanged to the base Result.
 */
package address.presenter

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.address.AddressInfo

class AddressListCallback(
    private val presenter: AddressListPresenter,
    flag: Boolean
) : Response.Result<List<AddressInfo>>(flag) {
    override fun succeeded(result: List<AddressInfo>) {
        if (result.size == 0) {
            presenter.view.showEmptyView()
            return
        }
        presenter.view.showAddressList(result)
    }
}
