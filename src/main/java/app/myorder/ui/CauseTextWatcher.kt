package app.myorder.ui

import android.widget.TextView
import app.constants.ViewIds
import app.net.text.SimpleTextWatcher

class CauseTextWatcher(
    val fragment: FeedbackSubmitFragment
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val view = fragment.requireView().findViewById<TextView>(ViewIds.tv_content_num)
        // Shows the typed length against 100, so 42 characters gives "42/100".
        view.text = "${s.length}/100"
    }
}
