/*
 * Guards the feedback submit button: clicks that ClickUtils.isFastClick flags are dropped, others
 * call submitFeedback.
 */
package app.myorder.ui

import android.view.View
import app.share2.ClickUtils

class SubmitClickListener(
    val fragment: FeedbackSubmitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        fragment.submitFeedback()
    }
}
