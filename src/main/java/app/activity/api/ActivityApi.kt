/*
 * Declares the Retrofit endpoints for activity categories, banners, activity pages, splash data,
 * SKU lists and purchase listings, each returning an RxJava Observable of ApiResponse around its
 * payload. The GET calls take nothing or a single path id, and most POST calls take a RequestBody
 * that callers build before the call. The companion object hands out an implementation built by
 * RetrofitManager. The request functions in ActivityRequests subscribe to these Observables.
 */
package app.activity.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.ActivityDetail
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.home.HomeActivities
import com.shop.xiaolancang.bean.home.HomeBanner
import com.shop.xiaolancang.bean.home.HomeCategory
import com.shop.xiaolancang.bean.home.SplashInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivityApi {
    @GET("index/activity-category/list")
    fun getActivityCategories(): Observable<ApiResponse<List<HomeCategory>>>

    @GET("index/banner/list")
    fun getBanners(): Observable<ApiResponse<List<HomeBanner>>>

    @GET("appActivity/{id}")
    fun getActivityDetail(@Path("id")id: Int): Observable<ApiResponse<ActivityDetail>>

    @GET("index/loading-image")
    fun getSplashInfo(): Observable<ApiResponse<SplashInfo>>

    /**
     * This is a GET even though it adds an activity; the activity id travels only in the path.
     */
    @GET("distributor/addActivity/{activityId}")
    fun addActivity(@Path("activityId")id: Int): Observable<ApiResponse<Boolean>>

    @POST("category/list")
    fun getCategoryList(@Body body: RequestBody): Observable<ApiResponse<List<HomeCategory>>>

    @POST("AppItem/appActivityItem")
    fun getActivityItems(@Body body: RequestBody): Observable<ApiResponse<List<ActivityDetailItem>>>

    /**
     * This POST carries no body; the item id is sent only in the URL path.
     */
    @POST("AppItem/detail/{id}")
    fun getActivityItemDetail(@Path("id")id: Int): Observable<ApiResponse<ActivityDetailItem>>

    @POST("AppItem/activity-sku-list")
    fun getSkuList(@Body body: RequestBody): Observable<ApiResponse<List<SkuListBean>>>

    @POST("appActivity/page-list")
    fun getActivityPage(@Body body: RequestBody): @JvmSuppressWildcards Observable<ApiResponse<List<HomeActivities>>>

    @POST("purchase/supplier-activity-page")
    fun getSupplierItems(@Body body: RequestBody): @JvmSuppressWildcards Observable<ApiResponse<List<PurchaseSupplierItemInfo>>>

    @POST("index/sale-supplier-activity-page")
    fun getSaleSupplierItems(@Body body: RequestBody): @JvmSuppressWildcards Observable<ApiResponse<List<PurchaseSupplierItemInfo>>>

    @POST("purchase/distributor-item-page")
    fun getDistributorItems(@Body body: RequestBody): @JvmSuppressWildcards Observable<ApiResponse<List<PurchaseDistributorItemInfo>>>

    companion object ApiHolder {
        // Creates the Retrofit implementation of this interface on each access.
        val api: ActivityApi get() = RetrofitManager.instance.create(ActivityApi::class.java)
    }
}
