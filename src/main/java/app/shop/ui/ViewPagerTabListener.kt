/*
 * Sort popup callback that moves the service screen's view pager to the selected index, used
 * unchanged as the page number.
 */
package app.shop.ui

import app.dialog.share.SortPopup
import kotlinx.android.synthetic.main.activity_my_order_service.*

class ViewPagerTabListener(val pagerHost: CustomerOrderFilterListener) : SortPopup.SortItemCallback {
    override fun onItemSelected(index: Int) {
        pagerHost.activity.viewPager.currentItem = index
    }
}
