/*
 * Switches the detail page's toolbar between two looks as the app bar scrolls. Each offset change
 * compares the scrolled distance with half of the activity's currentIndex, which
 * ToolbarOffsetRunnable sets to the app bar height. Near the top, the back, search and cart icons
 * use their white or plain drawables and the title text is cleared. Further down, they use the
 * black drawables and the activity name is shown.
 */
package app.detail.listener

import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.union.xlc.R
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class AppBarOffsetListener(
    private val activity: ActivityDetailActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appbarLayout: AppBarLayout, verticalOffset: Int) {
        // abs turns the offset into a distance, so a 600 px app bar switches at 300 px. If
        // currentIndex is still 0, no distance is below 0 and the else branch runs.
        if (Math.abs(verticalOffset) < activity.currentIndex / 2) {
            activity.findViewById<ImageView>(R.id.toolbar_back).setImageResource(
                R.drawable.toolbar_ic_white_back)
            activity.findViewById<ImageView>(R.id.iv_search)
                .setImageResource(R.drawable.shop_ic_shop_detail_search)
            activity.findViewById<ImageView>(R.id.iv_shopping_cart)
                .setImageResource(R.drawable.shop_ic_shop_detail_shopping_cart)
            activity.showMessage("")
        } else {
            activity.findViewById<ImageView>(R.id.toolbar_back).setImageResource(
                R.drawable.toolbar_ic_black_back)
            activity.findViewById<ImageView>(R.id.iv_search).setImageResource(
                R.drawable.shop_ic_shop_detail_search_black)
            activity.findViewById<ImageView>(R.id.iv_shopping_cart).setImageResource(
                R.drawable.shop_ic_shop_detail_shopping_cart_black)
            activity.showMessage(activity.activityName)
        }
    }
}
