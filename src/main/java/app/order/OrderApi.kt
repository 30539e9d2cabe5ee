package app.order

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.shop.xiaolancang.bean.order.OrderCount
import g.a.n
import i.N
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The getter calls create on every access, so each use of api gets a fresh Retrofit proxy. Paged
 * lists post a body; details take a query parameter.
 */
interface OrderApi {
    companion object {
        val api: OrderApi
            get() = RetrofitManager.getLazyInstance().create(OrderApi::class.java)
    }

    @POST("orderReturn/customerListByPage")
    fun listReturnOrders(@Body body: N): n<ApiResponse<List<CustomerReturnOrderItemInfo>>>

    @GET("orderReturn/customerDetail")
    fun getReturnOrderDetail(@Query("returnNo") returnNo: String): n<ApiResponse<CustomerReturnOrderItemInfo>>

    @POST("order/customerListByPage")
    fun listOrders(@Body body: N): n<ApiResponse<List<CustomerOrderItemInfo>>>

    @GET("order/customerDetail")
    fun getOrderDetail(@Query("orderNo") orderNo: String): n<ApiResponse<CustomerOrderItemInfo>>

    @GET("order/queryCustomerOrderCount")
    fun getOrderCount(): n<ApiResponse<OrderCount>>
}
