/*
 * Sends create and update address requests for the add-address screen. Both methods pass the same
 * field set to AddressRequests, bound to the activity lifecycle through mProvider. Each routes the
 * response to a callback that reports through AddAddressView: AddAddressCallback for a new
 * address, EditAddressCallback for an update.
 */
package address.presenter

import app.address.AddressRequests
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import com.shop.xiaolancang.bean.address.AddressInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class AddAddressPresenter : BasePresenter<AddAddressPresenter.AddAddressView>() {

    fun addAddress(
        receiverPhone: String, receiverName: String, provinceId: String, provinceName: String,
        cityId: String, cityName: String, districtId: String,
        districtName: String, detailAddress: String, isDefault: Boolean
    ) {
        // The provider is cast to an activity-event lifecycle so that the request is tied to that
        // activity's lifecycle.
        AddressRequests.saveNewAddress(
            receiverPhone,
            receiverName,
            provinceId,
            provinceName,
            cityId,
            cityName,
            districtId,
            districtName,
            detailAddress,
            isDefault,
            mProvider as LifecycleProvider<ActivityEvent>,
            AddAddressCallback(this)
        )
    }

    fun updateAddress(
        id: Int, receiverPhone: String, receiverName: String, provinceId: String,
        provinceName: String, cityId: String, cityName: String, districtId: String,
        districtName: String, detailAddress: String, isDefault: Boolean
    ) {
        // Unlike saveNewAddress, the update carries the existing address id, and its callback
        // reports only success rather than a new AddressInfo.
        AddressRequests.updateAddress(
            id,
            receiverPhone,
            receiverName,
            provinceId,
            provinceName,
            cityId,
            cityName,
            districtId,
            districtName,
            detailAddress,
            isDefault,
            mProvider as LifecycleProvider<ActivityEvent>,
            EditAddressCallback(this)
        )
    }

    /**
     * onAddressAdded receives the created record from the server, while onAddressEdited gets
     * nothing back.
     */
    interface AddAddressView : BaseView {
        fun onAddressAdded(address: AddressInfo)
        fun onAddressEdited()
    }
}
