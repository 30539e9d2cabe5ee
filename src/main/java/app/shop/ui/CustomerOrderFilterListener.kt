/*
 * Click handler for the service screen's filter. The first click builds the tab-list popup under
 * rl_down and caches it in activity.serviceData. Every click, including the first, then shows that
 * cached popup.
 */
package app.shop.ui

import android.view.View
import app.dialog.share.showTabList
import com.shop.xiaolancang.shop.view.CustomerOrderServiceActivity
import kotlinx.android.synthetic.main.activity_my_order_service.*

class CustomerOrderFilterListener(val activity: CustomerOrderServiceActivity,
                                  val filterItems: ArrayList<String>) : View.OnClickListener {
    override fun onClick(it: View) {
        if (activity.serviceData == null) {
            activity.serviceData = showTabList(activity.rl_down,
                    filterItems,
                    ViewPagerTabListener(this))
        }
        activity.serviceData?.show()
    }
}
