/*
 * Stores the app bar's height in the activity's currentIndex, which AppBarOffsetListener halves as
 * its switch point. It must run after layout, since the height is 0 before then.
 */
package app.detail.listener

import com.google.android.material.appbar.AppBarLayout
import com.union.xlc.R
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ToolbarOffsetRunnable(
    private val activity: ActivityDetailActivity
) : Runnable {

    override fun run() {
        val appbarLayout: AppBarLayout = activity.findViewById(R.id.appbar_layout)
        activity.currentIndex = appbarLayout.height
    }
}
