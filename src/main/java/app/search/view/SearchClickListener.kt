/*
 * Forwards a click, with the clicked view, to the search activity's onClearHistoryClick.
 */
package app.search.view

import android.view.View
import com.shop.xiaolancang.search.view.SearchActivity

internal class SearchClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onClearHistoryClick(v)
    }
}
