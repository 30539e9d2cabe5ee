package app.shop.ui

import android.view.View
import app.constants.openShoppingCart

/**
 * A stateless singleton. Every click opens the shopping cart, whatever view was tapped.
 */
internal object GoodsManagerClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openShoppingCart()
    }
}
