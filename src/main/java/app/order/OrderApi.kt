/*
 * Declares the Retrofit endpoints for a customer's orders and return orders. Paged lists post a
 * request body, single details take the order or return number as a query value, and one call
 * returns the order count. Each call returns an RxJava Observable of ApiResponse that callers
 * subscribe to.
 */
package app.order

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.shop.xiaolancang.bean.order.OrderCount
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {
    companion object {
        /**
         * A computed property: every read calls create on RetrofitManager's instance again instead
         * of keeping one stored proxy.
         */
        val api: OrderApi
            get() = RetrofitManager.instance.create(OrderApi::class.java)
    }

    @POST("orderReturn/customerListByPage")
    fun listReturnOrders(@Body body: RequestBody): Observable<ApiResponse<List<CustomerReturnOrderItemInfo>>>

    @GET("orderReturn/customerDetail")
    fun getReturnOrderDetail(@Query("returnNo") returnNo: String): Observable<ApiResponse<CustomerReturnOrderItemInfo>>

    @POST("order/customerListByPage")
    fun listOrders(@Body body: RequestBody): Observable<ApiResponse<List<CustomerOrderItemInfo>>>

    @GET("order/customerDetail")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Observable<ApiResponse<CustomerOrderItemInfo>>

    @GET("order/queryCustomerOrderCount")
    fun getOrderCount(): Observable<ApiResponse<OrderCount>>
}
