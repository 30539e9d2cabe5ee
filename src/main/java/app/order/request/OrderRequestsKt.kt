/*
 * Wraps each OrderApi endpoint in a top-level function that builds its arguments, gets a service
 * from OrderApi.getApi() and hands the Observable to RxUtils.subscribeWithLifecycle together with
 * the activity's LifecycleProvider. Results reach the caller's Response.Result through a
 * Response.ModelResult wrapper. The two POST calls assemble their body with RequestParams.Builder,
 * and the GET calls pass their arguments straight to the endpoint. The JvmName annotation fixes
 * the Java class name of these functions.
 */
@file:JvmName("OrderRequestsKt")

package app.order.request

import app.network.RequestParams
import app.network.RxUtils
import app.order.api.OrderApi
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.IsLoseEfficacyRequestBean
import com.shop.xiaolancang.bean.OrderSku
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.bean.shoppingcart.ConfirmOrderBean
import com.shop.xiaolancang.bean.shoppingcart.IsLoseEfficacyBean
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/**
 * 订单相关的请求
 */

/**
 * 提交订单
 */
fun submitOrder(addressId: Long, sourceType: Int, payChannel: Int, orderSkuList: ArrayList<OrderSku>, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<ConfirmOrderBean>) {

    // The three scalar fields go through put, but the SKU list is placed into getParams()
    // directly, so it ends up in the same parameter map that build() turns into the body.
    val builder = RequestParams.Builder().apply {
        put("payChannel", payChannel)
        put("addressId", addressId)
        put("sourceType", sourceType)
        getParams().put("orderSkuList", orderSkuList)
    }
    val body = builder.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, OrderApi.getApi().confirmOrder(body), Response.ModelResult(result))
}

/**
 * 获取支付渠道
 */
fun loadPaymentChannels(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<List<PaymentChannelsBean>>) {
    RxUtils.subscribeWithLifecycle(provider, OrderApi.getApi().getPaymentChannels(), Response.ModelResult(result))
}

/**
 * 支付
 */
fun loadPayResult(orderNo: String, payChannel: Int, provider: LifecycleProvider<ActivityEvent>, result: Response.Result<PayResultBean>) {
    // The same payChannel code kind that submitOrder sends is passed here as a query parameter,
    // next to the order number.
    RxUtils.subscribeWithLifecycle(provider, OrderApi.getApi().payOrder(orderNo, payChannel), Response.ModelResult(result))
}

/**
 * 获取默认收货地址
 */
fun loadDefaultAddress(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<AddressInfo>) {
    RxUtils.subscribeWithLifecycle(provider, OrderApi.getApi().getDefaultAddress(), Response.ModelResult(result))
}

/**
 * 查询商品是否失效
 */
fun checkLoseEfficacy(list: List<IsLoseEfficacyRequestBean>,
                      provider: LifecycleProvider<ActivityEvent>,
                      result: Response.Result<List<IsLoseEfficacyBean>>) {
    val builder = RequestParams.Builder().apply {
        // The request list is the body's only field, under the key "list".
        getParams().put("list", list)
    }
    val body = builder.build().toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, OrderApi.getApi().getFullActivitySkuList(body), Response.ModelResult(result))
}
