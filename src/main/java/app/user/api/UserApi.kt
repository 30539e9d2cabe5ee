package app.user.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.user.UserInfo
import g.a.n
import i.N
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit endpoints under the user path. Calls with a body take the one built in UserRequests.
 */
interface UserApi {
    @POST("user/login")
    fun loginWithCode(@Body body: N): n<ApiResponse<UserInfo>>

    @POST("user/sendMessage")
    fun sendMessage(@Body body: N): n<ApiResponse<String>>

    @POST("user/sendToken")
    fun sendToken(@Body body: N): n<ApiResponse<String>>

    @GET("user")
    fun getUser(): n<ApiResponse<UserInfo>>

    @PUT("user/update")
    fun updateUser(@Body body: N): n<ApiResponse<UserInfo>>

    @GET("user/logout")
    fun logout(): n<ApiResponse<String>>

    @PUT("user/phone")
    fun updatePhone(@Body body: N): n<ApiResponse<UserInfo>>


    companion object holder {
        // Calls create() on every use, so each request gets a new proxy.
        fun getApi(): app.user.api.UserApi {
            return RetrofitManager.getLazyInstance().create(app.user.api.UserApi::class.java)
        }
    }


}
