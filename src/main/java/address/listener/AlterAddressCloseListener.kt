/*
 * Closes the alter-address screen on tap without submitting anything for the order.
 */
package address.listener

import android.view.View
import com.shop.xiaolancang.address.view.AlterAddressActivity

class AlterAddressCloseListener(private val activity: AlterAddressActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
