/*
 * Stateless singleton click handler that passes every tap to openAfterMarketQuestion.
 */
package app.order.apply

import android.view.View
import app.constants.openAfterMarketQuestion

object ContactServiceClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        openAfterMarketQuestion()
    }
}
