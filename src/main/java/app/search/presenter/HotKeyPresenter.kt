/*
 * Loads hot keywords for the search page. loadHotKeywords starts the request through
 * ActivityRequests with the base presenter's lifecycle provider, and HotKeyCallback hands the list
 * to showHotKeys.
 */
package app.search.presenter

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.search.request.ActivityRequests
import com.shop.xiaolancang.bean.search.HotKey
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/** 热搜词加载 Presenter。 */
class HotKeyPresenter : BasePresenter<HotKeyPresenter.HotKeyView>() {

    /** 加载热搜词列表。 */
    fun loadHotKeywords() {
        ActivityRequests.fetchHotKeywords(
            mProvider as LifecycleProvider<ActivityEvent>,
            HotKeyCallback(this),
        )
    }

    interface HotKeyView : BaseView {
        fun showHotKeys(keys: List<HotKey>)
    }
}
