/*
 * Wraps each ActivityApi call in a top-level function that builds any request body, subscribes
 * through RxUtils bound to the caller's lifecycle provider, and wraps the caller's Result in a
 * ModelResult. Paged calls add their page fields via putPage. Optional filters are left out of the
 * body when they hold a sentinel: a zero id, an empty title or name, or the string "0" for a
 * category id. The Default variants give a form without the title argument, which Java code cannot
 * get from a Kotlin default parameter alone. @file:JvmName makes Java see these functions on a
 * class named ActivityRequests.
 */
@file:JvmName("ActivityRequests")

package app.activity.request

import android.text.TextUtils
import app.activity.api.ActivityApi
import app.network.RequestParams
import app.network.RxUtils
import com.blankj.utilcode.util.StringUtils
import com.shop.base.network.bean.Response.ModelResult
import com.shop.base.network.bean.Response.Result
import com.shop.xiaolancang.bean.ActivityDetail
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.home.HomeActivities
import com.shop.xiaolancang.bean.home.HomeBanner
import com.shop.xiaolancang.bean.home.HomeCategory
import com.shop.xiaolancang.bean.home.SplashInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

fun loadCategories(provider: LifecycleProvider<ActivityEvent>, result: Result<List<HomeCategory>>){
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getActivityCategories(),ModelResult(result))
}

fun loadModuleActivities(moduleId:Int,currentPage: Int, provider: LifecycleProvider<ActivityEvent>, result: Result<List<HomeActivities>>){
    val requestBody = RequestParams.Builder()
        .apply {
            putPage(currentPage)
            // A moduleId of 0 means no module filter, so moduleId 0 on page 2 sends only the page
            // fields.
            if(moduleId!=0)put("moduleId",moduleId)
        }.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getActivityPage(requestBody),ModelResult(result))
}

fun loadBanners(provider: LifecycleProvider<ActivityEvent>, result: Result<List<HomeBanner>>){
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getBanners(),ModelResult(result))
}

fun loadActivityDetail(id:Int,provider: LifecycleProvider<ActivityEvent>,result:Result<ActivityDetail>){
    RxUtils.subscribeWithLifecycle(provider,  ActivityApi.api.getActivityDetail(id),ModelResult(result))
}

/**
 * title defaults to empty, and an empty title is not sent, so a call with page 1 and activityId 7
 * sends only the page fields and activityId 7.
 */
fun loadActivityItems(currentPage: Int,
                      activityId: Int, title: String = "",
                      provider: LifecycleProvider<ActivityEvent>,result: Result<List<ActivityDetailItem>>){
    val requestBody = RequestParams.Builder()
        .apply{
            putPage(currentPage)
            put("activityId", activityId)
            if (!TextUtils.isEmpty(title)) {
                put("title", title)
            }
        }.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, ActivityApi.api.getActivityItems(requestBody),ModelResult(result))
}

/**
 * Same endpoint and filters as loadActivityItems, except that the page size is passed explicitly
 * to putPage.
 */
fun loadPagedActivityItems(currentPage: Int, pageSize: Int,
                           activityId: Int, title: String = "",
                           provider: LifecycleProvider<ActivityEvent>, result: Result<List<ActivityDetailItem>>){
    val requestBody = RequestParams.Builder()
        .apply{
            putPage(currentPage,pageSize)
            put("activityId", activityId)
            if (!TextUtils.isEmpty(title)) {
                put("title", title)
            }
        }.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, ActivityApi.api.getActivityItems(requestBody),ModelResult(result))
}

fun loadSplashInfo(provider: LifecycleProvider<ActivityEvent>, result:Result<SplashInfo>){
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getSplashInfo(),ModelResult(result))
}

fun addActivityToShop(activityId:Int, provider: LifecycleProvider<ActivityEvent>,result: Result<Boolean>){
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.addActivity(activityId),ModelResult(result))
}

fun loadSkuList(activityId: Long, spuCode: String, supplierId: Long,
                provider: LifecycleProvider<ActivityEvent>,result: Result<List<SkuListBean>>){
    val requestBody = RequestParams.Builder()
        .apply {
            // All three keys are always sent, with no sentinel checks.
            put("activityId",activityId)
            put("spuCode",spuCode)
            put("supplierId",supplierId)
        }.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getSkuList(requestBody),ModelResult(result))
}

/**
 * name is sent only when non-empty and id only when it is not the string "0", while level and
 * parentId are always sent; id "0" with name "" sends just level and parentId.
 */
fun loadChildCategories(id: String, level:Int, name: String,parentId:Long,provider: LifecycleProvider<ActivityEvent>, result: Result<List<HomeCategory>>){
    val requestParams = RequestParams.Builder()
        .apply {
            if(!StringUtils.isEmpty(name))put("name",name)
            if(id!="0")put("id",id)
            put("level",level)
            put("parentId",parentId)
        }.build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getCategoryList(requestParams), ModelResult(result))
}


// Loads the activity items with an empty title.
fun loadActivityItemsDefault(currentPage: Int,
                      activityId: Int,
                      provider: LifecycleProvider<ActivityEvent>,result: Result<List<ActivityDetailItem>>){
    // Named arguments are needed because title sits between activityId and provider, and skipping
    // it leaves title at its empty default.
    loadActivityItems(currentPage,activityId,provider=provider,result=result)
}
// Loads a page of activity items with an empty title.
fun loadPagedActivityItemsDefault(currentPage: Int,
                           pageSize: Int,
                           activityId: Int,
                           provider: LifecycleProvider<ActivityEvent>,result: Result<List<ActivityDetailItem>>){
    // Same pattern as above: title is skipped by naming provider and result, so no title key
    // reaches the body.
    loadPagedActivityItems(currentPage,pageSize,activityId,provider=provider,result=result)
}

fun loadSaleSupplierItems(activityCategoryId: Long, distributorId: Long,
                          supplierName: String, currentPage: Int,
                          provider: LifecycleProvider<ActivityEvent>, result: Result<List<PurchaseSupplierItemInfo>>){
    val requestParams =
        RequestParams.Builder()
            .apply {
                // Each id is dropped when it is 0L, so category 0 with distributor 5 sends
                // distributorId 5 plus the page fields.
                if(activityCategoryId != 0L)put("activityCategoryId", activityCategoryId)
                if(distributorId != 0L)put("distributorId", distributorId)
                putPage(currentPage)
            }.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getSaleSupplierItems(requestParams), ModelResult(result))
}

fun loadActivityItemDetail(goodsId: Long, provider: LifecycleProvider<ActivityEvent>, result: Result<ActivityDetailItem>){
    RxUtils.subscribeWithLifecycle(provider, ActivityApi.api.getActivityItemDetail(goodsId.toInt()), ModelResult(result))
}

fun loadSupplierItems(activityCategoryId: Int, distributorId: String,
                      currentPage: Int,
                      provider: LifecycleProvider<ActivityEvent>, result: Result<List<PurchaseSupplierItemInfo>>){
    val requestParams =
        RequestParams.Builder()
            .apply {
                if(activityCategoryId != 0)put("activityCategoryId", activityCategoryId)
                // Unlike the sale variant, distributorId is a String here and is always sent; only
                // the category is dropped, when it is 0.
                put("distributorId", distributorId)
                putPage(currentPage)
            }.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getSupplierItems(requestParams), ModelResult(result))
}
fun loadDistributorItems(title: String,
                         distributorId: Long, secondCategoryId: Long,
                         currentPage: Int,
                         provider: LifecycleProvider<ActivityEvent>,
                         result: Result<List<PurchaseDistributorItemInfo>>
){
    val requestParams =
        RequestParams.Builder()
            .apply {
                if(distributorId != 0L)put("distributorId", distributorId)
                // secondCategoryId is always sent, even when 0, while distributorId 0L and an
                // empty title are omitted.
                put("secondCategoryId", secondCategoryId)
                if(!StringUtils.isEmpty(title))put("title", title)
                putPage(currentPage)
            }.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,ActivityApi.api.getDistributorItems(requestParams), ModelResult(result))
}
