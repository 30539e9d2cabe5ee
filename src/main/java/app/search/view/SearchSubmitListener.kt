/*
 * Submits the keyword typed in the search box. An empty entry only shows a prompt toast. Otherwise
 * the keyword is saved through saveAndSearch, and the results page opens with the activity's
 * supplier and activity ids.
 */
package app.search.view

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.union.xlc.R
import app.constants.openSearchResult
import com.hjq.toast.ToastUtils
import com.shop.xiaolancang.search.view.SearchActivity

internal class SearchSubmitListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val etKey = activity.findViewById<EditText>(R.id.et_search_key)
        val key = etKey.text.toString()
        // TextUtils.isEmpty treats only a zero-length string as empty, so a keyword made of spaces
        // is still searched.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入搜索内容")
        } else {
            activity.saveAndSearch(key)
            openSearchResult(activity.supplierId, activity.activityId, key)
        }
    }
}
