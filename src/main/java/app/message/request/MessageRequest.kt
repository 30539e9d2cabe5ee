/*
 * Top-level request helpers, exposed to Java as MessageRequest, that build each message call and
 * subscribe to it. Each one turns its arguments into a RequestBody or a query value and gets a
 * fresh MessageApi from getApi. It then passes the Observable to RxUtils.subscribeWithLifecycle,
 * together with the provider and the caller's Result wrapped in Response.ModelResult. The caller
 * never receives the Observable, so results reach it only through the Result callback.
 */
@file:JvmName("MessageRequest")

package app.message.request

import app.message.api.MessageApi
import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean
import com.shop.xiaolancang.bean.message.LastMessageBean
import com.shop.xiaolancang.bean.message.SystemNotifyBean
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

fun requestDeliveryNotifies(currentPage: Int,
                            provider: LifecycleProvider<ActivityEvent>,
                            result: Response.Result<List<DeliveryNotifyBean>>) {
    val builder = RequestParams.Builder()
    // Only the page number is added, and the key it is sent under is decided by putPage.
    builder.putPage(currentPage)
    val deliveryNotifyReq = builder.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,
            MessageApi.getApi().getDeliveryNotify(deliveryNotifyReq),
            Response.ModelResult(result))
}

fun requestSystemNotifies(currentPage: Int,
                          provider: LifecycleProvider<ActivityEvent>,
                          result: Response.Result<List<SystemNotifyBean>>) {
    val builder = RequestParams.Builder()
    builder.putPage(currentPage)
    val systemNotifyReq = builder.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,
            MessageApi.getApi().getSystemNotify(systemNotifyReq),
            Response.ModelResult(result))
}

/**
 * No body is built here, because messageType travels as the messageType query parameter.
 */
fun requestLastMessage(messageType: Int,
                       provider: LifecycleProvider<ActivityEvent>,
                       result: Response.Result<LastMessageBean>) {
    RxUtils.subscribeWithLifecycle(provider,
            MessageApi.getApi().getLastMessage(messageType),
            Response.ModelResult(result))
}

fun requestReadMessage(messageType: Int,
                       id: String,
                       provider: LifecycleProvider<ActivityEvent>,
                       result: Response.Result<Boolean>) {
    val builder = RequestParams.Builder()
    // The id is taken as a String, so callers convert numeric ids with toString before calling.
    builder.put("messageType", messageType)
    builder.put("id", id)
    val readMsgReq = builder.build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider,
            MessageApi.getApi().readMessage(readMsgReq),
            Response.ModelResult(result))
}
