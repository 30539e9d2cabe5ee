package app.search.view

import android.view.View
import android.widget.EditText
import com.union.xlc.R
import com.blankj.utilcode.util.KeyboardUtils
import com.shop.xiaolancang.search.view.SearchResultActivity

/** 搜索结果过滤触发监听。 */
internal class SearchFilterListener(
    private val activity: SearchResultActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        KeyboardUtils.hideSoftInput(activity.findViewById<EditText>(R.id.et_search_key))
        val etSearchKey = activity.findViewById<EditText>(R.id.et_search_key)
        val keyStr = etSearchKey.text.toString()
        // Filters locally over searchResults, every item loaded so far, without a new request;
        // resultItems is rebuilt from scratch on each click.
        activity.resultItems.clear()
        for (i in activity.searchResults.indices) {
            val activityDetailItem = activity.searchResults[i]
            val s = activityDetailItem.title
            // Case-sensitive substring match: "ab" matches "xaby" but not "AB", and an empty key
            // keeps every item.
            if (s.contains(keyStr)) {
                activity.resultItems.add(activity.searchResults[i])
            }
        }
        // The adapter is given resultItems again, because a loaded page may have replaced its list.
        activity.searchResultAdapter.setNewData(activity.resultItems)
    }
}
