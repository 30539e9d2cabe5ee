/*
 * Runs a search screen that shows hot keywords from the presenter and a search history kept in
 * AppSettings as a JSON string array. initListeners asks the presenter for hot keywords, which
 * come back through showHotKeys, and then renders the stored history. saveAndSearch appends a key
 * to the stored list, trims the oldest entry and rebuilds the history tags. Every tag view carries
 * its keyword as its view tag and shares HistoryItemClickListener. Clearing history needs a
 * logged-in user and a confirmation.
 */
package com.shop.xiaolancang.search.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.union.xlc.R
import app.dialog.share.showConfirm
import com.blankj.utilcode.util.KeyboardUtils
import com.shop.app.route.LoginChecker
import app.search.presenter.HotKeyPresenter
import app.search.view.ClearHistoryCallback
import app.search.view.HideKeyboardRunnable
import app.search.view.HistoryItemClickListener
import app.search.view.SearchClickListener
import app.search.view.SearchSubmitListener
import app.ui.AppSettings
import app.user.session.UserManager
import com.alibaba.fastjson.JSON
import com.shop.base.base.BaseActivity
import com.shop.base.widget.FlowLayout
import com.shop.xiaolancang.bean.search.HotKey

class SearchActivity : BaseActivity<HotKeyPresenter?>(), HotKeyPresenter.HotKeyView {
    /**
     * Only appended to, never cleared, so each showHotKeys call adds to the keywords already held.
     */
    val hotKeywords: ArrayList<String> = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun createPresenter(): HotKeyPresenter {
        return HotKeyPresenter()
    }

    /**
     * Set only from intent extras in initViews. The private setters keep other classes from
     * changing them.
     */
    var activityId: Long = 0
        private set
    var supplierId: Long = 0
        private set

    var activityName: String = ""

    public override fun initViews() {
        val intent = getIntent()
        // The intent must carry an extras bundle containing "activityName". Bundle.getLong returns
        // 0 for a missing key, but the !! assertions throw when the bundle or the name is absent.
        this.activityId = intent.getExtras()?.getLong("activityId")!!
        this.activityName = intent.getExtras()?.getString("activityName")!!
        this.supplierId = intent.getExtras()?.getLong("supplierId")!!

        if (!isEmptyText(this.activityName)) {
            findViewById<TextView>(R.id.tc_search_limit).setText(this.activityName)
        }

        findViewById<ImageView>(R.id.iv_delete_history)
            .setOnClickListener(SearchClickListener(this))

        findViewById<TextView>(R.id.search_history_search_button)
            .setOnClickListener(SearchSubmitListener(this))

        // The keyboard-hiding runnable is posted to run about 100 ms later instead of running at
        // once inside initViews.
        findViewById<TextView>(R.id.search_history_search_button)
            .postDelayed(HideKeyboardRunnable(this), 100)
    }

    /**
     * 清空历史记录
     */
    fun onClearHistoryClick(view: View?) {
        // A logged-out user gets no keyboard change and no dialog.
        if (!LoginChecker.checkLogin()) {
            return
        }

        KeyboardUtils.hideSoftInput(this)
        showConfirm(
            this,
            "确定从历史记录中删除？", ClearHistoryCallback(this)
        )
    }

    public override fun initListeners() {
        // The presenter type parameter is nullable, hence the !!. History is read from local
        // storage right away, while hot keywords come back through the showHotKeys callback.
        presenter!!.loadHotKeywords()
        loadSearchHistory()
    }

    /**
     * 从本地缓存中读取搜索历史记录
     */
    fun loadSearchHistory() {
        // The stored value is a JSON array string, for example ["shoes","bag"]. Empty text means
        // there is no history, so the header and the delete icon are hidden.
        val historyInfo = AppSettings.getSearchHistory()

        if (!isEmptyText(historyInfo)) {
            val history = JSON.parseArray<String?>(historyInfo, String::class.java)

            showHistoryTags(history as ArrayList<String?>)
        } else {
            findViewById<TextView>(R.id.tv_history_search).visibility =
                View.INVISIBLE
            findViewById<ImageView>(R.id.iv_delete_history).visibility =
                View.INVISIBLE
        }
    }

    fun showHotTags() {
        val size = hotKeywords.size
        for (index in 0 until size) {
            // Passing the FlowLayout as the parent with attachToRoot false gives the tag the right
            // layout params without attaching it; addView attaches it explicitly below.
            val layoutInflater = LayoutInflater.from(this)
            val textView = layoutInflater.inflate(
                R.layout.item_search_tag,
                findViewById<FlowLayout>(R.id.search_hot_tag_list),
                false
            ) as TextView
            textView.text = hotKeywords.get(index)
            textView.setTag(hotKeywords.get(index))
            textView.setOnClickListener(HistoryItemClickListener(this))
            findViewById<FlowLayout>(R.id.search_hot_tag_list).addView(textView)
        }
    }

    /**
     * Returns without saving when no user is logged in, so logged-out searches leave the stored
     * history unchanged.
     */
    fun saveAndSearch(searchKey: String?) {
        val user = UserManager.getInstance()
        if (!user.isLoggedIn()) {
            return
        }

        val historyInfo = AppSettings.getSearchHistory()

        var history: MutableList<String?>
        // On the first save, the list holds only searchKey and is rendered before being written to
        // AppSettings.
        if (isEmptyText(historyInfo)) {
            history = ArrayList<String?>()
            history.add(searchKey)

            val info = JSON.toJSONString(history)
            showHistoryTags(history as ArrayList<String?>)

            AppSettings.setSearchHistory(info)
        } else {
            history = JSON.parseArray<String?>(historyInfo, String::class.java)

            // A repeated key is neither added again nor moved, so it keeps its old position; for
            // example, [a,b] plus a stays [a,b].
            if (!history.contains(searchKey)) {
                history.add(searchKey)
            }

            // drop the oldest entry once more than 10 are stored
            if (history.size > 10) {
                // One entry is removed per call. With 10 stored, adding an 11th key drops index 0
                // and leaves 10. remove(Object) deletes the first equal element, which is index 0
                // here.
                val oldest = history.get(0)
                history.remove(oldest)
            }

            val info = JSON.toJSONString(history)

            AppSettings.setSearchHistory(info)
            showHistoryTags(history as ArrayList<String?>)
        }

        findViewById<TextView>(R.id.tv_history_search).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.iv_delete_history).visibility =
            View.VISIBLE
    }

    /**
     * Clears and rebuilds all history tags on every call, so the screen order matches the stored
     * order, oldest first. An empty list hides the header and the delete icon.
     */
    fun showHistoryTags(history: ArrayList<String?>) {
        findViewById<FlowLayout>(R.id.search_history_tag_list)
            .removeAllViews()

        if (history.size > 0) {
            findViewById<ImageView>(R.id.iv_delete_history).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_history_search).visibility =
                View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_delete_history).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.tv_history_search).visibility =
                View.INVISIBLE
        }

        val size = history.size
        for (index in 0 until size) {
            val layoutInflater = LayoutInflater.from(this)
            val textView = layoutInflater.inflate(
                R.layout.item_search_tag,
                findViewById<FlowLayout>(R.id.search_history_tag_list),
                false
            ) as TextView
            textView.text = history.get(index)
            textView.setTag(history.get(index))
            textView.setOnClickListener(HistoryItemClickListener(this))
            findViewById<FlowLayout>(R.id.search_history_tag_list)
                .addView(textView)
        }
    }

    /**
     * Copies each HotKey's keyword in list order into hotKeywords, then inflates a tag for every
     * keyword now held.
     */
    override fun showHotKeys(list: List<HotKey>) {
        var i = 0
        val size = list.size
        while (i < size) {
            hotKeywords.add(list.get(i).keyword)
            i++
        }

        showHotTags()
    }
}
