package app.net.api

import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.shop.xiaolancang.bean.school.OfficialSchoolMoudle
import com.shop.xiaolancang.bean.school.SchoolListBean
import app.network.RetrofitManager
import g.a.n
import i.N
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The userOpinion endpoints live here, while the unread check sits in OrderApi.hasUnreadOpinion.
 */
interface SchoolApi {

    companion object {
        fun getApi(): SchoolApi {
            return RetrofitManager.lazyInstance.create(SchoolApi::class.java)
        }
    }

    /**
     * The page number and page size travel in the body, not as query parameters.
     */
    @POST("userOpinion/list")
    fun listFeedback(@Body body: N): n<ApiResponse<List<FeedBackListInfoBean>>>

    @GET("userOpinion/read")
    fun markRead(@Query("id") id: Int): n<ApiResponse<Boolean>>

    @POST("userOpinion/add")
    fun addFeedback(@Body body: N): n<ApiResponse<Boolean>>

    /**
     *  分页查询内容列表
     */
    @POST("cmsContent/lancang/list")
    fun listSchools(@Body body: N): n<ApiResponse<List<SchoolListBean>>>

    /**
     * Detail reuses SchoolListBean, the same type as the list items.
     */
    @GET("cmsContent/lancang/detail")
    fun getSchoolDetail(@Query("id") id: Int): n<ApiResponse<SchoolListBean>>

    /**
     * This is a POST even though SchoolRequests.listModules adds no parameters.
     */
    @POST("cmsContent/lancang/module")
    fun listModules(@Body body: N): n<ApiResponse<List<OfficialSchoolMoudle>>>
}
