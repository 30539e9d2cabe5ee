/*
 * Wraps each OrderApi endpoint in a static helper that creates the call and hands the Observable
 * to RxUtils.subscribeWithLifecycle, together with the caller's LifecycleProvider. Every helper
 * wraps the caller's Response.Result in Response.ModelResult before subscribing, and the Result
 * type argument matches the ApiResponse payload type declared in OrderApi. Nothing is returned;
 * results reach the caller only through that callback. POST helpers fill a RequestParams.Builder,
 * call build and then toRequestBody, and pass the body to the matching OrderApi method.
 */
package app.net.request

import android.text.TextUtils
import app.net.api.OrderApi
import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.ExpressInfo
import com.shop.xiaolancang.bean.LogisticsInfo
import com.shop.xiaolancang.bean.home.HomeBanner
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.ChangeExpressInfo
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.shop.xiaolancang.bean.order.OrderCount
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/**
 * The object keeps no per-request state, so any screen with a LifecycleProvider<ActivityEvent> can
 * call its helpers.
 */
object OrderRequests {
    @JvmStatic
    fun queryOrderCount(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<OrderCount>
    ) {
        // Creating the Observable sends nothing; the request starts only when RxUtils subscribes
        // on the next line.
        val subscribe = OrderApi.getApi().queryOrderCount()
        // result is not passed as it is but wrapped in Response.ModelResult, the same wrapper used
        // by every helper in this object.
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun hasUnreadOpinion(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<Boolean>
    ) {
        val subscribe = OrderApi.getApi().hasUnreadOpinion()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun listOrders(
        cardStatus: Int, currentPage: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<MyOrderItemInfo>>
    ) {
        val builder = RequestParams.Builder().apply {
            // cardStatus goes into the body unchanged, with no range check, so the server decides
            // what each value filters.
            put("cardStatus", cardStatus)
            // This is the one-argument putPage, unlike SchoolRequests, which also passes a page
            // size; any size sent here is left to RequestParams.
            putPage(currentPage)
        }
        // build() and then toRequestBody() turn the collected fields into the POST body for
        // order/listByPage.
        val subscribe = OrderApi.getApi().listOrders(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getOrderDetail(
        orderNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<MyOrderItemInfo>
    ) {
        val subscribe = OrderApi.getApi().getOrderDetail(orderNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun cancelOrder(
        orderNo: String,
        reasonId: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        // orderNo and reasonId go out as query parameters of a GET request, for example
        // ?orderNo=A1&reasonId=3, not in a body.
        val subscribe = OrderApi.getApi().cancelOrder(orderNo, reasonId)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun confirmReceipt(
        orderNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        val subscribe = OrderApi.getApi().confirmReceipt(orderNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun deleteOrder(
        orderNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        val subscribe = OrderApi.getApi().deleteOrder(orderNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun modifyAddress(
        orderNo: String,
        addressId: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        val subscribe = OrderApi.getApi().modifyAddress(orderNo, addressId)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getOrderDeliveryInfo(
        orderNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<LogisticsInfo>
    ) {
        val subscribe = OrderApi.getApi().getOrderDeliveryInfo(orderNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun queryCancelReasons(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<CancelReason>>
    ) {
        val subscribe = OrderApi.getApi().queryCancelReasons()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun cancelReturn(
        orderNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        // This cancels a return request but is keyed by orderNo, not by the returnNo that the
        // other return helpers use.
        val subscribe = OrderApi.getApi().cancelReturn(orderNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun submitReturn(
        orderNo: String, proofPics: List<String>, reasonDesc: String,
        returnRemark: String?, returnType: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {

        val builder = RequestParams.Builder().apply {
            put("orderNo", orderNo)
            // proofPics is put as the list itself, whereas SchoolRequests.addFeedback turns its
            // image list into a JSON string first.
            put("proofPics", proofPics)
            put("reasonDesc", reasonDesc)
        }
        // TextUtils.isEmpty is true for both null and "", so in those cases the returnRemark key
        // is left out entirely, while a remark of " " has length 1 and is still sent. Because null
        // has been ruled out at this point, the !! on the next line cannot throw.
        if (!TextUtils.isEmpty(returnRemark)) {
            builder.put("returnRemark", returnRemark!!)
        }
        // returnType is always sent, whatever its value, after the optional remark.
        builder.put("returnType", returnType)

        // The body is posted to orderReturn/confirmReturnOrder through
        // OrderApi.confirmReturnOrder.
        val subscribe = OrderApi.getApi().confirmReturnOrder(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getReturnDetail(
        returnNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<MyReturnOrderItemInfo>
    ) {
        val subscribe = OrderApi.getApi().getReturnDetail(returnNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun fillDeliveryNo(
        deliveryNo: String, expressId: Int, returnNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {

        // fillDeliveryNo and modifyDeliveryNo build bodies with the same three keys and differ
        // only in the endpoint they post to; they are separate copies, so a change to the fields
        // of one does not reach the other.
        val builder = RequestParams.Builder().apply {
            put("deliveryNo", deliveryNo)
            put("expressId", expressId)
            put("returnNo", returnNo)
        }
        val subscribe = OrderApi.getApi().fillDeliveryNo(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun modifyDeliveryNo(
        deliveryNo: String, expressId: Int, returnNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {

        val builder = RequestParams.Builder().apply {
            put("deliveryNo", deliveryNo)
            put("expressId", expressId)
            put("returnNo", returnNo)
        }
        // This is the same body as in fillDeliveryNo, posted to orderReturn/modifyDeliveryNo
        // instead.
        val subscribe = OrderApi.getApi().modifyDeliveryNo(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getReturnDeliveryInfo(
        returnNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<LogisticsInfo>
    ) {
        val subscribe = OrderApi.getApi().getReturnDeliveryInfo(returnNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun listReturnOrders(
        returnCardStatus: Int, currentPage: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<MyReturnOrderItemInfo>>
    ) {
        val builder = RequestParams.Builder().apply {
            // The filter key here is returnCardStatus, not the cardStatus used by listOrders, and
            // it is posted to orderReturn/listByPage.
            put("returnCardStatus", returnCardStatus)
            putPage(currentPage)
        }
        val subscribe = OrderApi.getApi().listReturnOrders(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun queryReturnReasons(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<CancelReason>>
    ) {
        val subscribe = OrderApi.getApi().queryReturnReasons()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getWaitPayTime(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<Long>
    ) {
        // The Long payload is handed to the caller's Result unchanged.
        val subscribe = OrderApi.getApi().getWaitPayTime()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun listMineBanners(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<HomeBanner>>
    ) {
        val subscribe = OrderApi.getApi().listMineBanners()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun queryAllExpress(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<ExpressInfo>>
    ) {
        val subscribe = OrderApi.getApi().queryAllExpress()
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    /**
     * 查询退货快递信息
     * @param returnNo 退货单号
     */
    @JvmStatic
    fun getReturnExpressInfo(
        returnNo: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<ChangeExpressInfo>
    ) {
        // returnNo goes out as a query parameter of orderReturn/getExpressInfo, and the reply is
        // typed as ChangeExpressInfo, not the LogisticsInfo that getReturnDeliveryInfo returns.
        val subscribe = OrderApi.getApi().getReturnExpressInfo(returnNo)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }
}
