/*
 * Declares the message endpoints as Retrofit-style annotated calls, each returning an RxJava
 * Observable of ApiResponse, with an implementation obtained through the companion's getApi. The
 * paged lists and the read call take a prebuilt RequestBody, while the latest message takes its
 * type as a query parameter.
 */
package app.message.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean
import com.shop.xiaolancang.bean.message.LastMessageBean
import com.shop.xiaolancang.bean.message.SystemNotifyBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApi {

    @POST("message/deliveryNotify")
    fun getDeliveryNotify(@Body deliveryNotifyReq: RequestBody): Observable<ApiResponse<List<DeliveryNotifyBean>>>

    @POST("message/systemNotify")
    fun getSystemNotify(@Body systemNotifyReq: RequestBody): Observable<ApiResponse<List<SystemNotifyBean>>>

    @GET("message/lastMessage")
    fun getLastMessage(@Query("messageType") messageType: Int): Observable<ApiResponse<LastMessageBean>>

    @POST("message/readMessage")
    fun readMessage(@Body readMsgReq: RequestBody): Observable<ApiResponse<Boolean>>

    companion object MessageApiProvider {

        fun getApi(): MessageApi {
            // A new implementation is created on every getApi call, because nothing is cached
            // here.
            return RetrofitManager.instance
                    .create(MessageApi::class.java)
        }
    }
}
