/*
 * Keeps the feedback text counter current: on each change it writes the text length over 100, so
 * 25 characters shows 25/100.
 */
package app.myorder.ui

import android.widget.TextView
import com.union.xlc.R
import app.net.text.SimpleTextWatcher

class CauseTextWatcher(
    val fragment: FeedbackSubmitFragment
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val view = fragment.requireView().findViewById<TextView>(R.id.tv_content_num)
        view.text = "${s.length}/100"
    }
}
