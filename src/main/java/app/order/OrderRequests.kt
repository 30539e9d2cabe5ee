/*
 * Wraps each OrderApi call for screens. Each method builds the request and hands the Observable to
 * RxUtils.subscribeWithLifecycle, together with the caller's LifecycleProvider and its
 * Response.Result wrapped in a Response.ModelResult. The list calls first encode a status filter
 * and the page number into a RequestBody, while the detail calls pass the number straight through.
 * Nothing is returned, so results reach the caller only through result.
 */
package app.order

import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.shop.xiaolancang.bean.order.OrderCount
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

object OrderRequests {
    @JvmStatic
    fun loadOrderCount(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<OrderCount>) {
        RxUtils.subscribeWithLifecycle(provider, OrderApi.api.getOrderCount(), Response.ModelResult(result))
    }

    @JvmStatic
    fun loadOrders(cardStatus: Int, currentPage: Int, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<List<CustomerOrderItemInfo>>) {
        // The status goes under the key cardStatus and the page goes through putPage; the built
        // params become the POST body for order/customerListByPage.
        var body = RequestParams.Builder().apply {
            put("cardStatus", cardStatus)
            putPage(currentPage)
        }.build().toRequestBody()
        RxUtils.subscribeWithLifecycle(provider, OrderApi.api.listOrders(body), Response.ModelResult(result))
    }

    @JvmStatic
    fun loadReturnOrders(returnCardStatus: Int, currentPage: Int, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<List<CustomerReturnOrderItemInfo>>) {
        // Works like loadOrders, but the filter key is returnCardStatus and the body goes to the
        // return-order list endpoint.
        var body = RequestParams.Builder().apply {
            put("returnCardStatus", returnCardStatus)
            putPage(currentPage)
        }.build().toRequestBody()
        RxUtils.subscribeWithLifecycle(provider, OrderApi.api.listReturnOrders(body), Response.ModelResult(result))
    }

    @JvmStatic
    fun loadOrderDetail(orderNo: String, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<CustomerOrderItemInfo>) {
        RxUtils.subscribeWithLifecycle(provider, OrderApi.api.getOrderDetail(orderNo), Response.ModelResult(result))
    }

    @JvmStatic
    fun loadReturnOrderDetail(returnNo: String, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<CustomerReturnOrderItemInfo>) {
        RxUtils.subscribeWithLifecycle(provider, OrderApi.api.getReturnOrderDetail(returnNo), Response.ModelResult(result))
    }
}
