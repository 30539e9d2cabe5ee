/*
 * On tap, initialises PhotoPickerUtils with the add-address activity, then opens that activity's
 * address picker.
 */
package address.listener

import android.view.View
import com.shop.xiaolancang.address.view.AddAddressActivity
import util.picker.PhotoPickerUtils

class SaveAddressClickListener(private val activity: AddAddressActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        PhotoPickerUtils.init(activity)
        activity.showAddressPicker()
    }
}
