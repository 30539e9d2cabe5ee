package app.order.apply

import android.view.View
import com.shop.xiaolancang.service.ApplyBackMoneyActivity

class ReasonClickListener(private val activity: ApplyBackMoneyActivity) : View.OnClickListener {
    /**
     * Submits the application; the activity checks that a reason was chosen.
     */
    override fun onClick(v: View?) {
        activity.submitApply()
    }

}
