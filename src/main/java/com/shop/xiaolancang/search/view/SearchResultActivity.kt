/*
 * Shows a paged list of goods for one activity. The supplier id, activity id and title come from
 * the launching intent, and the data comes from ActivityPresenter. initViews wires the adapter and
 * its listeners, loadPage asks the presenter for a page, and the presenter's answers arrive in
 * showActivityItems or showEmpty. Each onResume refreshes the cart badge through CountDown with
 * CheckedCountTask, and updateCartBadge draws the count. Sharing stores the chosen item in
 * selectedItem before asking for storage permissions, and onPermissionsFinished opens the share
 * dialog for that stored item.
 */
package com.shop.xiaolancang.search.view

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.share.showAddShoppingCart
import app.dialog.share.showShareSelect
import app.activity.goods.ActivityGoodsAdapter
import app.search.presenter.ActivityPresenter
import app.search.view.CartCountListener
import app.search.view.CheckedCountTask
import app.search.view.EmptyClickListener
import app.search.view.ItemDetailListener
import app.search.view.ItemNoopListener
import app.search.view.LoadMoreListener
import app.search.view.ResultItemClickListener
import app.search.view.SearchFilterListener
import app.share2.CountDown
import com.shop.base.base.BaseListActivity
import com.shop.base.network.bean.PageInfo
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_search_result.*

class SearchResultActivity: BaseListActivity<ActivityPresenter>() , ActivityPresenter.ActivityView {
    // Written before the permission request and read after it; while it is still null,
    // onPermissionsFinished does nothing.
    private var selectedItem : ActivityDetailItem? = null
    var activityId: Long = 0
    private var supplierId: Long = 0
    private var title: String = ""
    lateinit var searchResultAdapter: ActivityGoodsAdapter
    // Backing list handed to the adapter when it is built, so the adapter starts from this list.
    val resultItems = ArrayList<ActivityDetailItem>()
    // Holds every page loaded since the last first page: it is cleared on page 1 and then grows
    // with each later page.
    val searchResults = ArrayList<ActivityDetailItem>()
    var currentPage = 0
    override fun createPresenter(): ActivityPresenter {
        return ActivityPresenter()
    }

    override fun onStoreJoined() {
    }

    override fun showSkuList(
        skuListBeans: List<SkuListBean>,
        localAddShoppingCartExtraBean: LocalAddShoppingCartExtraBean
    ) {
        // The cast only succeeds if the presenter hands over a list that is actually mutable.
        showAddShoppingCart(
            localAddShoppingCartExtraBean,
            this,
            skuListBeans as MutableList<SkuListBean>,
            CartCountListener(this)
        )
    }

    override fun showActivityItems(list: List<ActivityDetailItem>) {
        search_result_list.visibility = View.VISIBLE
        hideNoContent()
        // searchResults keeps every loaded item for the local filter.
        if (pageIndex == 1) searchResults.clear()
        searchResults.addAll(list)
        // The first page replaces the data, later pages are appended
        if (pageIndex == 1) {
            searchResultAdapter.setNewData(list)
            searchResultAdapter.loadMoreComplete()
            // A first page shorter than the page size completes loading and also ends it, so no
            // load-more request follows.
            if (list.size < PageInfo.DEFAULT_PAGE_SIZE) searchResultAdapter.loadMoreEnd()
        } else {
            searchResultAdapter.addData(list as Collection<ActivityDetailItem>)
            searchResultAdapter.loadMoreComplete()
            // A short page is the last one.
            if (list.size < PageInfo.DEFAULT_PAGE_SIZE) searchResultAdapter.loadMoreEnd()
        }
    }

    override fun showEmpty() {
        search_result_list.visibility = View.GONE
        showNoContent("暂无数据")
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_search_result
    }

    override fun initViews() {
        // Both the extras bundle and the title must be present, or the !! operators throw; getLong
        // yields 0 for a missing id.
        title = intent.extras!!.getString("title")!!
        activityId = intent.extras!!.getLong("activityId")
        supplierId = intent.extras!!.getLong("supplierId")
        searchResultAdapter = ActivityGoodsAdapter(R.layout.item_search_result, resultItems)
        // A later setOnItemClickListener call sets ItemDetailListener; if the adapter keeps a
        // single item listener, that one is the listener in effect.
        searchResultAdapter.setOnItemClickListener(ItemNoopListener)
        searchResultAdapter.setOnItemChildClickListener(ResultItemClickListener(this))
        searchResultAdapter.setOnItemClickListener(ItemDetailListener)
        searchResultAdapter.setOnLoadMoreListener(LoadMoreListener(this), search_result_list)
        search_result_list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SearchResultActivity)
            adapter = searchResultAdapter
        }
        search_history_search_button.setOnClickListener(SearchFilterListener(this))
        fl_cart.setOnClickListener(EmptyClickListener)
    }
    override fun loadPage(pageIndex: Int) {
        // The page index is forwarded unchanged, together with the ids and the title read in
        // initViews.
        presenter.searchActivities(supplierId,activityId,pageIndex,0,title)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes back, so the badge also reflects cart changes made on
        // other screens.
        currentPage = 0
        CountDown.runTaskWithLoading(false, CheckedCountTask(this))
    }
    // A null count throws at the !!. Counts of 0 or less hide the badge. Counts 1 to 9 use the
    // small background and show the number, 10 to 99 use the big background, and anything above 99
    // shows "99+". For example, 5 shows "5" on the small shape, 42 shows "42" on the big shape and
    // 150 shows "99+".
    fun updateCartBadge(ql: Int?) {
        if (ql!! > 0) {
            when (ql) {
                in 1..9 -> {
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_tip)
                    shopping_cart_tip.text = ql.toString()
                }
                else -> if (ql <= 99) {
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_big_tip)
                    shopping_cart_tip.text = ql.toString()
                } else {
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_big_tip)
                    shopping_cart_tip.text = "99+"
                }
            }
            shopping_cart_tip.visibility = View.VISIBLE
        } else {
            shopping_cart_tip.text = "0"
            shopping_cart_tip.visibility = View.GONE
        }
    }
    fun selectItemAndRequestPermissions(item: ActivityDetailItem) {
        selectedItem = item
        // The item must already be stored here, because the share dialog reads it in
        // onPermissionsFinished.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    override fun onPermissionsFinished() {
        selectedItem?.run {
            showShareSelect(this@SearchResultActivity, this)
        }
    }
}
