/*
 * Hides the soft keyboard for the search activity's keyword box. As a Runnable, it can be posted
 * to run later.
 */
package app.search.view

import android.widget.EditText
import com.union.xlc.R
import com.blankj.utilcode.util.KeyboardUtils
import com.shop.xiaolancang.search.view.SearchActivity

internal class HideKeyboardRunnable(private val activity: SearchActivity) : Runnable {
    override fun run() {
        KeyboardUtils.hideSoftInput(activity.findViewById<EditText>(R.id.et_search_key))
    }
}
