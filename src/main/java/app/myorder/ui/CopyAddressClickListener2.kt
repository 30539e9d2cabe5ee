/*
 * Copies the return recipient's name, phone and address from the detail activity's loaded order to
 * the clipboard as one block of text when tapped.
 */
package app.myorder.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity

class CopyAddressClickListener2(private val activity: MyReturnOrderDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Name and phone are separated by two spaces, and the address goes on its own line.
        ContactHelper.copyToClipboard(activity, StringBuilder().
                append(activity.mOrderInfo?.returnName).append("  ")
                .append(activity.mOrderInfo?.returnPhone).append("\n")
                .append(activity.mOrderInfo?.returnAddress).toString())
    }
}
