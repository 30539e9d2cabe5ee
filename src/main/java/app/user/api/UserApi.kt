/*
 * Declares the Retrofit endpoints for login, verification messages, reading and updating the user,
 * changing the phone and logging out, each returning an RxJava Observable of ApiResponse. The POST
 * and PUT calls send a prebuilt RequestBody as the raw body, and UserRequests reaches them through
 * the companion.
 */
package app.user.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.user.UserInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {
    @POST("user/login")
    fun loginWithCode(@Body body: RequestBody): Observable<ApiResponse<UserInfo>>

    @POST("user/sendMessage")
    fun sendMessage(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * This is step one of sending a code: its string result is the token that is later posted to
     * user/sendMessage.
     */
    @POST("user/sendToken")
    fun sendToken(@Body body: RequestBody): Observable<ApiResponse<String>>

    @GET("user")
    fun getUser(): Observable<ApiResponse<UserInfo>>

    @PUT("user/update")
    fun updateUser(@Body body: RequestBody): Observable<ApiResponse<UserInfo>>

    @GET("user/logout")
    fun logout(): Observable<ApiResponse<String>>

    @PUT("user/phone")
    fun updatePhone(@Body body: RequestBody): Observable<ApiResponse<UserInfo>>


    companion object holder {
        // Nothing is cached here, so each call goes back to RetrofitManager.instance.create.
        fun getApi(): app.user.api.UserApi {
            return RetrofitManager.instance.create(app.user.api.UserApi::class.java)
        }
    }


}
