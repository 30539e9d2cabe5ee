/*
 * Declares the Retrofit endpoints for orders, after-sales returns, couriers, unread feedback, the
 * pay wait time and banners. Each method returns an RxJava Observable that wraps the server reply
 * in ApiResponse, with the payload type given in its generic argument. OrderRequests gets an
 * implementation through getApi, calls one method and subscribes; no request is sent until that
 * subscription happens. Paths are relative, so they resolve against the base URL of the object
 * RetrofitManager creates from. GET methods pass their arguments as query parameters, and POST
 * methods take a RequestBody that the caller assembles.
 */
package app.net.api

import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.ExpressInfo
import com.shop.xiaolancang.bean.LogisticsInfo
import com.shop.xiaolancang.bean.home.HomeBanner
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.ChangeExpressInfo
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.shop.xiaolancang.bean.order.OrderCount
import app.network.RetrofitManager
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints are grouped by path prefix: order/ for placed orders, orderReturn/ for return
 * requests, and common/ and index/ for the courier and banner lists. Return endpoints are keyed by
 * returnNo, except cancelRefund, which takes orderNo. Operations such as cancelOrder, deleteOrder
 * and modifyAddress are declared as GET with query parameters, so their arguments travel in the
 * request URL. The POST bodies for the two list calls, confirmReturnOrder, fillDeliveryNo and
 * modifyDeliveryNo come from RequestParams in OrderRequests.
 */
interface OrderApi {
    /**
     * The companion gives Kotlin and Java callers a static-style entry point, OrderApi.getApi(),
     * without holding an instance.
     */
    companion object {
        fun getApi(): OrderApi {
            // The result is not stored, so every getApi call goes to create again; OrderRequests
            // calls getApi once per request.
            return RetrofitManager.instance.create(OrderApi::class.java)
        }
    }

    /**
     * 查询全部快递信息
     */
    @GET("common/queryAllExpress")
    fun queryAllExpress(): Observable<ApiResponse<List<ExpressInfo>>>

    /**
     * 查询订单数量
     */
    @GET("order/queryOrderCount")
    fun queryOrderCount(): Observable<ApiResponse<OrderCount>>

    /**
     * 查询是否有未读的建议
     */
    @GET("userOpinion/hasUnRead")
    fun hasUnreadOpinion(): Observable<ApiResponse<Boolean>>

    /**
     * 根据状态分页查询订单
     */
    @POST("order/listByPage")
    fun listOrders(@Body body: RequestBody): Observable<ApiResponse<List<MyOrderItemInfo>>>

    /**
     * 查询详情
     */
    @GET("order/detail")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Observable<ApiResponse<MyOrderItemInfo>>

    /**
     * 取消订单
     */
    @GET("order/cancelOrder")
    fun cancelOrder(@Query("orderNo") orderNo: String, @Query("reasonId") reasonId: Int): Observable<ApiResponse<String>>

    /**
     * 确认收货
     */
    @GET("order/confirmReceipt")
    fun confirmReceipt(@Query("orderNo") orderNo: String): Observable<ApiResponse<String>>

    /**
     * 删除订单
     */
    @GET("order/deleteOrder")
    fun deleteOrder(@Query("orderNo") orderNo: String): Observable<ApiResponse<String>>

    /**
     * 修改收货地址
     */
    @GET("order/modifyAddress")
    fun modifyAddress(@Query("orderNo") orderNo: String, @Query("addressId") addressId: Int): Observable<ApiResponse<String>>

    /**
     * 查询物流信息
     */
    @GET("order/orderDeliveryInfo")
    fun getOrderDeliveryInfo(@Query("orderNo") orderNo: String): Observable<ApiResponse<LogisticsInfo>>

    /**
     * 查询用户申请取消订单理由
     */
    @GET("order/queryUserCancelReason")
    fun queryCancelReasons(): Observable<ApiResponse<List<CancelReason>>>

    /**
     * 查询原因
     */
    @GET("orderReturn/queryUserReturnReason")
    fun queryReturnReasons(): Observable<ApiResponse<List<CancelReason>>>

    /**
     * 取消申请
     */
    @GET("orderReturn/cancelRefund")
    fun cancelReturn(@Query("orderNo") orderNo: String): Observable<ApiResponse<String>>

    /**
     * 提交退货申请
     */
    @POST("orderReturn/confirmReturnOrder")
    fun confirmReturnOrder(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * 退款详情
     */
    @GET("orderReturn/detail")
    fun getReturnDetail(@Query("returnNo") returnNo: String): Observable<ApiResponse<MyReturnOrderItemInfo>>

    /**
     * 填写物流
     */
    @POST("orderReturn/fillDeliveryNo")
    fun fillDeliveryNo(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * 修改物流
     */
    @POST("orderReturn/modifyDeliveryNo")
    fun modifyDeliveryNo(@Body body: RequestBody): Observable<ApiResponse<String>>

    /**
     * 查询物流信息
     */
    @GET("orderReturn/getOrderReturnDeliveryInfo")
    fun getReturnDeliveryInfo(@Query("returnNo") returnNo: String): Observable<ApiResponse<LogisticsInfo>>

    /**
     * 分页查询用户申请售后
     */
    @POST("orderReturn/listByPage")
    fun listReturnOrders(@Body body: RequestBody): Observable<ApiResponse<List<MyReturnOrderItemInfo>>>

    /**
     * 查询待支付时间
     */
    @GET("order/waitPayTime")
    fun getWaitPayTime(): Observable<ApiResponse<Long>>

    /**
     * 查询banner列表
     */
    @GET("index/ad-mine/list")
    fun listMineBanners(): Observable<ApiResponse<List<HomeBanner>>>

    /**
     * 查询退货快递信息
     */
    @GET("orderReturn/getExpressInfo")
    fun getReturnExpressInfo(@Query("returnNo") returnNo: String): Observable<ApiResponse<ChangeExpressInfo>>
}
