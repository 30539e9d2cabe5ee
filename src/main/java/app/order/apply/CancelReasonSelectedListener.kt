/*
 * Receives the reason picked in the reason dialog, stores it on the refund activity, and shows it
 * in the refund cause label.
 */
package app.order.apply

import android.annotation.SuppressLint
import android.widget.TextView
import com.union.xlc.R
import app.dialog.share.CancelReasonDialog.ReasonClickListener
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.service.ApplyBackMoneyActivity

/**
 * 取消原因选择
 */
class CancelReasonSelectedListener(private val activity: ApplyBackMoneyActivity)
    : ReasonClickListener {

    @SuppressLint("SetTextI18n")
    override fun onReasonSelected(cancelReason: CancelReason) {
        // The activity keeps the selected reason object; the label set below only displays its
        // text.
        activity.mCancelReason = cancelReason
        val tv_back_cause: TextView = activity.findViewById(R.id.tv_back_money_cause)

        tv_back_cause.text = "退款原因 ${cancelReason.reason}"
    }

}
