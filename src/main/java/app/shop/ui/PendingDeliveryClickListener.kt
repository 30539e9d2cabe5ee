/*
 * Stateless click listener that calls openCustomerOrders with 2 on every click, whatever view was
 * tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrders

internal object PendingDeliveryClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openCustomerOrders(2)
    }
}
