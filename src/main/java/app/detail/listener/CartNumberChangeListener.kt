/*
 * Adds each count change from the add-to-cart dialog to the activity's pageNum total and shows the
 * new total on the cart badge.
 */
package app.detail.listener

import app.dialog.share.AddToCartDialog
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class CartNumberChangeListener(
    private val activity: ActivityDetailActivity
) : AddToCartDialog.AddCartListener {

    override fun onCountChanged(count: Int) {
        activity.pageNum += count
        activity.updateCartTip(activity.pageNum)
    }
}
