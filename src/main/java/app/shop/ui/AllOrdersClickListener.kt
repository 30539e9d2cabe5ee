/*
 * Stateless click listener that calls openCustomerOrders with 0 on every click, whatever view was
 * tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrders

internal object AllOrdersClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openCustomerOrders(0)
    }
}
