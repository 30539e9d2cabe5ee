/*
 * Declares the Retrofit endpoints for user feedback and for content lists, details and modules.
 * SchoolRequests builds the bodies, calls getApi for each request and subscribes to the returned
 * Observable.
 */
package app.net.api

import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.shop.xiaolancang.bean.school.OfficialSchoolMoudle
import com.shop.xiaolancang.bean.school.SchoolListBean
import app.network.RetrofitManager
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SchoolApi {

    companion object {
        fun getApi(): SchoolApi {
            // Like OrderApi.getApi, this calls create each time rather than keeping the result.
            return RetrofitManager.instance.create(SchoolApi::class.java)
        }
    }

    @POST("userOpinion/list")
    fun listFeedback(@Body body: RequestBody): Observable<ApiResponse<List<FeedBackListInfoBean>>>

    /**
     * The feedback id goes out as a query parameter, and the payload comes back as a Boolean.
     */
    @GET("userOpinion/read")
    fun markRead(@Query("id") id: Int): Observable<ApiResponse<Boolean>>

    @POST("userOpinion/add")
    fun addFeedback(@Body body: RequestBody): Observable<ApiResponse<Boolean>>

    /**
     *  分页查询内容列表
     */
    @POST("cmsContent/lancang/list")
    fun listSchools(@Body body: RequestBody): Observable<ApiResponse<List<SchoolListBean>>>

    @GET("cmsContent/lancang/detail")
    fun getSchoolDetail(@Query("id") id: Int): Observable<ApiResponse<SchoolListBean>>

    /**
     * It takes no caller arguments but is declared as POST with a body; SchoolRequests.listModules
     * sends a body built from a builder with nothing put into it.
     */
    @POST("cmsContent/lancang/module")
    fun listModules(@Body body: RequestBody): Observable<ApiResponse<List<OfficialSchoolMoudle>>>
}
