/*
 * Once the user confirms, stores an empty search history and shows an empty tag list on the search
 * activity.
 */
package app.search.view

import com.lxj.xpopup.interfaces.OnConfirmListener
import app.ui.AppSettings
import com.shop.xiaolancang.search.view.SearchActivity

internal class ClearHistoryCallback(private val activity: SearchActivity) : OnConfirmListener {
    override fun onConfirm() {
        AppSettings.setSearchHistory("")
        activity.showHistoryTags(ArrayList())
    }
}
