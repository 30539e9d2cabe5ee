package address.listener

import com.shop.xiaolancang.bean.address.AddressInfo
import dialog.callback.ConfirmCallback

class DeleteConfirmListener(
    private val adapterListener: AddressItemClickListener,
    private val address: AddressInfo
) : ConfirmCallback {
    /**
     * Deletes by id through the manager activity's presenter.
     */
    override fun onConfirm() {
        adapterListener.activity.presenter.deleteAddress(address.id)
    }
}
