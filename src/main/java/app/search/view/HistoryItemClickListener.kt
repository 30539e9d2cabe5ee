/*
 * Treats a tapped history tag as a new search. The view's tag must hold the keyword as a String.
 * The keyword is saved, then the results page opens with the activity's supplier and activity ids.
 */
package app.search.view

import android.view.View
import app.constants.openSearchResult
import com.shop.xiaolancang.search.view.SearchActivity

internal class HistoryItemClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = v.tag as String
        activity.saveAndSearch(key)
        openSearchResult(activity.supplierId, activity.activityId, key)
    }
}
