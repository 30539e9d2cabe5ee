/*
 * Declares the shop and distributor HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable of ApiResponse wrapping the typed payload. Write calls take a caller-built
 * okhttp RequestBody, so the body's content is decided at the call site, not here. Callers get an
 * implementation through Factory.getService, which delegates to RetrofitManager.instance.
 */
package app.api

import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo
import com.shop.xiaolancang.bean.shop.DistributorBean
import com.shop.xiaolancang.bean.shop.ShareShopBean
import com.shop.xiaolancang.bean.shop.ShopVisitUserBean
import com.shop.xiaolancang.bean.shop.VisitInfoBean
import app.network.RetrofitManager
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ShopApi {

    @GET("distributor")
    fun getDistributor(): Observable<ApiResponse<DistributorBean>>

    @POST("AppItem/sale-item-page")
    fun getSaleItemPage(@Body body: RequestBody): Observable<ApiResponse<List<PurchaseDistributorItemInfo>>>

    @POST("distributor/removeItem")
    fun removeDistributorItem(@Body body: RequestBody): Observable<ApiResponse<Boolean>>

    @POST("distributor/addItem")
    fun addDistributorItem(@Body body: RequestBody): Observable<ApiResponse<Boolean>>

    /**
     * The update uses PUT, unlike the other write calls, and returns a DistributorBean.
     */
    @PUT("distributor/update")
    fun updateDistributor(@Body body: RequestBody): Observable<ApiResponse<DistributorBean>>

    @POST("distributor/join")
    fun joinDistributor(@Body body: RequestBody): Observable<ApiResponse<DistributorBean>>

    @POST("purchase/supplier-activity/confirm")
    fun confirmSupplierActivity(@Body body: RequestBody): Observable<ApiResponse<Boolean>>

    @POST("purchase/item/confirm")
    fun confirmPurchaseItem(@Body body: RequestBody): Observable<ApiResponse<Boolean>>

    @GET("shareStore")
    fun getShareStore(): Observable<ApiResponse<List<ShareShopBean>>>

    @POST("distributorVisitStatistics/dataBoard")
    fun getDataBoard(): Observable<ApiResponse<ShopVisitUserBean>>

    @POST("distributorVisitStatistics/visitStatistics")
    fun getVisitStatistics(): Observable<ApiResponse<List<VisitInfoBean>>>

    companion object Factory {

        fun getService(): ShopApi {
            return RetrofitManager.instance.create(ShopApi::class.java)
        }
    }
}
