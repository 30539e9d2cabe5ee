/*
 * Builds and subscribes the search requests. Each function takes an Observable from SearchApi,
 * binds it to the given activity lifecycle provider through RxUtils, and wraps the caller's Result
 * in Response.ModelResult, which receives the reply. Before sending, searchActivities assembles a
 * request body from the page number, the optional ids and the title.
 */
package app.search.request

import app.network.RequestParams
import app.network.RxUtils
import app.search.api.SearchApi
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.search.HotKey
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

object ActivityRequests {

    /**
     * 获取热搜词。
     */
    fun fetchHotKeywords(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<HotKey>>,
    ) {
        // Hot keywords need no parameters, so the GET goes out directly.
        RxUtils.subscribeWithLifecycle(
            provider,
            SearchApi.getApi().getHotKeywords(),
            Response.ModelResult(result),
        )
    }

    /**
     * 搜索活动商品。
     */
    fun searchActivities(
        supplierId: Long,
        activityId: Long,
        currentPage: Int,
        title: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<ActivityDetailItem>>,
    ) {
        // Keys are put one at a time, and the body is built once after the last key.
        val paramsBuilder = RequestParams.Builder()
        paramsBuilder.putPage(currentPage)
        // Zero means no filter: an id of 0 leaves its key out of the body. For example, activityId
        // 0 with supplierId 5 sends only supplierId.
        if (activityId != 0L) {
            paramsBuilder.put("activityId", activityId)
        }
        if (supplierId != 0L) {
            paramsBuilder.put("supplierId", supplierId)
        }
        // The title is always sent, even when it is an empty string.
        paramsBuilder.put("title", title)
        val requestParams = paramsBuilder.build().toRequestBody()
        RxUtils.subscribeWithLifecycle(
            provider,
            SearchApi.getApi().getActivityItems(requestParams),
            Response.ModelResult(result),
        )
    }
}
