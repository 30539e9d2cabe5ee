package app.order.apply

import android.view.View
import com.shop.xiaolancang.service.ApplyBackMoneyActivity

class ReasonClickListener(private val activity: ApplyBackMoneyActivity) : View.OnClickListener {
    /**
     * Opens the reason dialog; no state changes here.
     */
    override fun onClick(v: View?) {
        activity.showReasonDialog()
    }

}
