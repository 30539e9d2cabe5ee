/*
 * Copies a compound button's checked state into AddAddressActivity.isDefault on every change, so
 * the field holds the current toggle value.
 */
package address.listener

import android.widget.CompoundButton
import com.shop.xiaolancang.address.view.AddAddressActivity

class AddressDefaultListener(private val activity: AddAddressActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.isDefault = isChecked
    }
}
