/*
 * Stateless click listener that calls openCustomerOrders with 1 on every click, whatever view was
 * tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrders

internal object PendingPayClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openCustomerOrders(1)
    }
}
