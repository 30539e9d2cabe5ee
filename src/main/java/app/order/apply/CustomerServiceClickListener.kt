/*
 * Stateless singleton click handler that passes every tap to openPlaceOrderQuestion.
 */
package app.order.apply

import android.view.View
import app.constants.openPlaceOrderQuestion

object CustomerServiceClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        openPlaceOrderQuestion()
    }
}
