/*
 * One shared click listener that opens the shopping cart from whatever view it is set on.
 */
package app.search.view

import android.view.View
import app.constants.openShoppingCart

/** 点击跳转到购物车页面。 */
internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        openShoppingCart()
    }
}
