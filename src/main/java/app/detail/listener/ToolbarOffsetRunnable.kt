package app.detail.listener

import com.google.android.material.appbar.AppBarLayout
import app.constants.ViewIds
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ToolbarOffsetRunnable(
    private val activity: ActivityDetailActivity
) : Runnable {

    override fun run() {
        val appbarLayout: AppBarLayout = activity.findViewById(ViewIds.appbar_layout)
        // Saves the app bar's height as the collapse threshold. Before layout the height is 0.
        activity.currentIndex = appbarLayout.height
    }
}
