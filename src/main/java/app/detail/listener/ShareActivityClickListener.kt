/*
 * Opens the search screen scoped to the current activity, passing its supplier id and id as Long,
 * its name, and an empty final argument.
 */
package app.detail.listener

import android.view.View
import app.constants.openSearch
import app.share2.ClickUtils
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ShareActivityClickListener(
    private val activity: ActivityDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickUtils.isFastClick()) return
        // activityDetail and its name must be non-null, or the !! throws.
        openSearch(activity.activityDetail!!.supplierId.toLong(), activity.activityDetail!!.id.toLong(), activity.activityDetail!!.name!!, "")
    }
}
