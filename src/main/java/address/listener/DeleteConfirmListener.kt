/*
 * When the delete dialog is confirmed, asks the manager activity's presenter, reached through the
 * item listener, to delete this address id.
 */
package address.listener

import com.shop.xiaolancang.bean.address.AddressInfo
import com.lxj.xpopup.interfaces.OnConfirmListener

class DeleteConfirmListener(
    private val adapterListener: AddressItemClickListener,
    private val address: AddressInfo
) : OnConfirmListener {
    override fun onConfirm() {
        adapterListener.activity.presenter.deleteAddress(address.id)
    }
}
