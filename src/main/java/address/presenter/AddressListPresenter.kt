/*
 * Drives the address manager screen by loading the saved addresses and deleting one by id. Each
 * request is tied to the activity lifecycle and answered through AddressListView, via
 * AddressListCallback or DeleteAddressCallback.
 */
package address.presenter

import app.address.AddressRequests
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.shop.xiaolancang.bean.address.AddressInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class AddressListPresenter : BasePresenter<AddressListPresenter.AddressListView>() {

    fun loadAddressList() {
        AddressRequests.loadAddressList(mProvider as LifecycleProvider<ActivityEvent>, AddressListCallback(this, true))
    }

    //删除地址
    fun deleteAddress(id: Int) {
        // The presenter does not reload the list itself after a delete; it only signals
        // onAddressDeleted.
        AddressRequests.deleteAddress(id, mProvider as LifecycleProvider<ActivityEvent>, DeleteAddressCallback(this, true))
    }

    interface AddressListView : BaseView {
        fun showAddressList(list: List<AddressInfo>)
        fun onAddressDeleted()
        fun showEmptyView()
    }
}
