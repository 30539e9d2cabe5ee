/*
 * Click handler that opens the customer orders screen with the argument 3.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrders

object OrderRefreshListener : View.OnClickListener {
    override fun onClick(it: View) {
        openCustomerOrders(3)
    }
}
