/*
 * Turns search-page actions into requests. searchActivities, addToStore and addToCart each cast
 * the base presenter's mProvider to a provider of activity events, start a request and attach a
 * callback that holds this presenter. The callbacks report back through view, so the presenter
 * needs both a view and a provider before any call.
 */
package app.search.presenter

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.search.request.ActivityRequests
import app.shop.distributor.api.DistributorApi
import app.activity.request.loadSkuList
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/** 搜索页商品操作 Presenter：加入店铺、加入购物车。 */
class ActivityPresenter : BasePresenter<ActivityPresenter.ActivityView>() {

    /** 搜索活动商品。 */
    fun searchActivities(
        supplierId: Long,
        activityId: Long,
        currentPage: Int,
        saleStatus: Int,
        title: String,
    ) {
        // The callback gets the same currentPage so it can tell an empty first page from a later
        // one. The true is passed as its showLoading flag.
        ActivityRequests.searchActivities(
            supplierId,
            activityId,
            currentPage,
            title,
            mProvider as LifecycleProvider<ActivityEvent>,
            ActivityListCallback(this, currentPage, true),
        )
    }

    /** 将商品加入店铺。 */
    fun addToStore(activityId: Int, spuCode: String, supplierId: Int) {
        // JoinStoreCallback shows a success toast and then calls onStoreJoined on the view.
        DistributorApi.bindActivitySpu(
            activityId,
            spuCode,
            supplierId,
            mProvider as LifecycleProvider<ActivityEvent>,
            JoinStoreCallback(this),
        )
    }

    /** 获取规格列表用于加入购物车。 */
    fun addToCart(extraBean: LocalAddShoppingCartExtraBean) {
        val activityId = extraBean.activityId
        val spuCode = extraBean.spuCode
        val supplierId = extraBean.supplierId
        // The ids come from the extra bean. The callback keeps the bean, so showSkuList receives
        // it back together with the spec list.
        loadSkuList(
            activityId,
            spuCode,
            supplierId,
            mProvider as LifecycleProvider<ActivityEvent>,
            AddToCartCallback(this, extraBean),
        )
    }

    /**
     * The callbacks in this package call these methods: ActivityListCallback calls
     * showActivityItems, or showEmpty from BaseView, JoinStoreCallback calls onStoreJoined, and
     * AddToCartCallback calls showSkuList.
     */
    interface ActivityView : BaseView {
        fun showActivityItems(items: List<ActivityDetailItem>)
        fun onStoreJoined()
        fun showSkuList(list: List<SkuListBean>, extraBean: LocalAddShoppingCartExtraBean)
    }
}
