/*
 * Adds each count change from the add-to-cart dialog to activity.currentPage and shows the new
 * value on the cart badge. For example, 3 plus a change of 2 shows 5.
 */
package app.search.view

import app.dialog.share.AddToCartDialog
import com.shop.xiaolancang.search.view.SearchResultActivity

internal class CartCountListener(private val activity: SearchResultActivity) : AddToCartDialog.AddCartListener {
    override fun onCountChanged(spuCode: Int) {
        activity.currentPage = activity.currentPage + spuCode
        activity.updateCartBadge(activity.currentPage)
    }
}
