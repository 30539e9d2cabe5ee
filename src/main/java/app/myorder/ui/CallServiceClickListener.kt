/*
 * Click handler that passes its activity and a fixed number string to ContactHelper.openContact.
 */
package app.myorder.ui

import android.view.View
import app.countdown.ContactHelper
import com.shop.xiaolancang.my.view.BackMoneyDetailActivity

class CallServiceClickListener(val activity: BackMoneyDetailActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ContactHelper.openContact(activity, "13000000000")
    }
}
