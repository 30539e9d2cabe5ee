/*
 * Opens the home share screen with the activity's name, its id and true. Both activityDetail and
 * its name must be loaded.
 */
package app.detail.listener

import android.view.View
import app.constants.openHomeShare
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ShareGoodsClickListener(
    private val activity: ActivityDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        openHomeShare(activity.activityDetail!!.name!!, activity.activityDetail!!.id, true)
    }
}
