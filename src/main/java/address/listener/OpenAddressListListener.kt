package address.listener

import android.view.View
import app.constants.openAddressManager

/**
 * Stateless, so one shared instance serves every view.
 */
object OpenAddressListListener : View.OnClickListener {
    override fun onClick(it: View) {
        // Type 1 opens the list so that an address can be picked
        openAddressManager(1)
    }
}
