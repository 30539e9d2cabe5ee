/*
 * Declares the Retrofit endpoints for search: a GET for hot keywords and a POST whose body carries
 * the activity-item query. Each returns an RxJava Observable of ApiResponse, and getApi builds an
 * implementation from RetrofitManager.instance.
 */
package app.search.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.search.HotKey
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SearchApi {

    @GET("AppItem/hot-keyword")
    fun getHotKeywords(): Observable<ApiResponse<List<HotKey>>>

    @POST("index/item")
    fun getActivityItems(@Body body: RequestBody): Observable<ApiResponse<List<ActivityDetailItem>>>

    companion object {
        fun getApi(): SearchApi =
            RetrofitManager.instance.create(SearchApi::class.java)
    }
}
