/*
 * Copies the loaded order's return number to the clipboard when tapped; if no order is loaded yet,
 * null is passed to the copy helper.
 */
package app.myorder.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity

class CopyReturnNoClickListener(private val activity: MyReturnOrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        ContactHelper.copyToClipboard(activity, activity.mOrderInfo?.returnNo)
    }
}
