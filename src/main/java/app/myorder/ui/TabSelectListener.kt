/*
 * Switches the service activity's ViewPager to the picked option's index, so the option order in
 * the popup must match the page order.
 */
package app.myorder.ui

import app.dialog.share.SortPopup
import androidx.viewpager.widget.ViewPager
import com.union.xlc.R

class TabSelectListener(private val serviceOptionsClickListener: ServiceOptionsClickListener) : SortPopup.SortItemCallback {
    override fun onItemSelected(index: Int) {
        serviceOptionsClickListener.activity.findViewById<ViewPager>(R.id.viewPager).apply {
            currentItem = index
        }
    }
}
