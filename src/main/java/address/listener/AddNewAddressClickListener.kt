/*
 * Opens the add-address screen with null, where the edit path passes an existing AddressInfo.
 */
package address.listener

import android.view.View
import app.constants.openAddAddress

object AddNewAddressClickListener : View.OnClickListener {
    override fun onClick(it: View) {
        openAddAddress(null)
    }
}
