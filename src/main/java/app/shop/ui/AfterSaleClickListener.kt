/*
 * Stateless click listener that ignores the tapped view and calls openCustomerOrderService on
 * every click.
 */
package app.shop.ui

import android.view.View
import app.constants.openCustomerOrderService

internal object AfterSaleClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openCustomerOrderService()
    }
}
