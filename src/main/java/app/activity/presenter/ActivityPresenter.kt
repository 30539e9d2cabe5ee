/*
 * Drives the activity item screen. Each action starts a request, through the request functions or
 * DistributorApi, tied to the lifecycle provider held by BasePresenter. It hands over a callback
 * that reports back through the view: detail loads end in showActivityDetail, joining a shop ends
 * in onJoinSucceeded, and adding to cart first fetches the SKUs.
 */
package app.activity.presenter

import app.activity.request.loadActivityItemDetail
import app.activity.request.loadSkuList
import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.shop.distributor.api.DistributorApi
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class ActivityPresenter : BasePresenter<ActivityPresenter.ActivityView>() {

    fun loadActivityDetail(goodsId: Long, activityId: Int) {
        loadActivityItemDetail(goodsId,mProvider as LifecycleProvider<ActivityEvent>,ActivityDetailCallback2(this))
    }

    fun addToShop(
        activityId: Int,
        spuCode: String,
        supplierId: Int
    ) {
        DistributorApi.bindActivitySpu(
            activityId,
            spuCode,
            supplierId,
            mProvider as LifecycleProvider<ActivityEvent>,
            JoinShopCallback(
                this
            )
        )
    }

    fun addToCart(localAddShoppingCartExtraBean: LocalAddShoppingCartExtraBean) {
        val activityId = localAddShoppingCartExtraBean.activityId
        val spuCode = localAddShoppingCartExtraBean.spuCode
        val supplierId = localAddShoppingCartExtraBean.supplierId
        // The extra bean goes into the callback, so the view gets it back alongside the SKU list
        // and the cart step keeps the activity, SPU and supplier it started from.
        loadSkuList(activityId,spuCode,supplierId,mProvider as LifecycleProvider<ActivityEvent>,SkuListCallback2(this,localAddShoppingCartExtraBean))
    }

    interface ActivityView : BaseView {
        fun showActivityDetail(item: ActivityDetailItem)
        fun onJoinSucceeded()
        fun showSkuList(skuList: List<SkuListBean>, extraBean: LocalAddShoppingCartExtraBean)
    }
}
