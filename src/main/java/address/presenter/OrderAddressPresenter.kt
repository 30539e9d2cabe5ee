/*
 * Asks the order service to move an order to another saved address, tied to the activity
 * lifecycle. Success is reported to OrderAddressView through OrderAddressCallback.
 */
package address.presenter

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.net.request.OrderRequests
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class OrderAddressPresenter : BasePresenter<OrderAddressPresenter.OrderAddressView>() {
    fun setOrderAddress(orderNo: String, addressId: Int) {
        OrderRequests.modifyAddress(
            orderNo, addressId, mProvider as LifecycleProvider<ActivityEvent>,
            OrderAddressCallback(this, true)
        )
    }

    interface OrderAddressView : BaseView {
        /**
         * The parameter receives whatever string the modify request returns on success.
         */
        fun onOrderAddressSet(orderNo: String)
    }

}
