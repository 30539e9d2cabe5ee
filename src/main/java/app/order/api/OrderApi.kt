/*
 * Declares the Retrofit endpoints for checkout: the default address, order confirmation, payment
 * channels, payment info for an order, and a check of whether SKUs are still valid. Each method
 * returns an RxJava Observable of ApiResponse wrapping its bean, so no request is sent until
 * something subscribes. The two POST endpoints take a ready-built RequestBody, while payOrder
 * sends orderNo and payChannel as query parameters. The functions in OrderRequestsKt call these
 * endpoints through getApi().
 */
package app.order.api

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.bean.shoppingcart.ConfirmOrderBean
import com.shop.xiaolancang.bean.shoppingcart.IsLoseEfficacyBean
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 订单相关的API
 */
interface OrderApi {

    /**
     * Each getApi() call builds the service from RetrofitManager.instance. Callers here
     * call it on every request and never keep the instance.
     */
    companion object {
        fun getApi() = RetrofitManager.instance.create(OrderApi::class.java)
    }

    /**
     * 获取默认收货地址
     */
    @GET("user-address/default")
    fun getDefaultAddress(): Observable<ApiResponse<AddressInfo>>

    /**
     * 提交订单
     */
    @POST("order/confirmOrder")
    fun confirmOrder(@Body body: RequestBody): Observable<ApiResponse<ConfirmOrderBean>>

    /**
     * 获取支付渠道
     */
    @GET("order/queryPaymentChannels")
    fun getPaymentChannels(): Observable<ApiResponse<List<PaymentChannelsBean>>>

    /**
     * 获取支付信息
     */
    @GET("order/pay")
    fun payOrder(@Query("orderNo") orderNo: String, @Query("payChannel") payChannel: Int): Observable<ApiResponse<PayResultBean>>

    /**
     * 判断商品是否失效
     */
    @POST("AppItem/full-activity-sku-list")
    fun getFullActivitySkuList(@Body body: RequestBody): Observable<ApiResponse<List<IsLoseEfficacyBean>>>
}
