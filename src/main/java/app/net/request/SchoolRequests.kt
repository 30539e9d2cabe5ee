/*
 * Wraps the SchoolApi endpoints the same way OrderRequests wraps OrderApi. Each static helper
 * fills a RequestParams.Builder when the endpoint takes a body, creates the call and hands it to
 * RxUtils.subscribeWithLifecycle, together with the caller's LifecycleProvider and a
 * Response.ModelResult wrapper. Results arrive only through the Result callback.
 */
package app.net.request

import com.alibaba.fastjson.JSON
import app.net.api.SchoolApi
import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.shop.xiaolancang.bean.school.OfficialSchoolMoudle
import com.shop.xiaolancang.bean.school.SchoolListBean
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

object SchoolRequests {
    @JvmStatic
    fun listFeedback(
        currentPage: Int, pageCount: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<FeedBackListInfoBean>>
    ) {
        val builder = RequestParams.Builder().apply {
            // The two-argument putPage is used, so the caller supplies both the page number and
            // the page size, for example currentPage 2 with pageCount 20.
            putPage(currentPage, pageCount)
        }
        val subscribe = SchoolApi.getApi().listFeedback(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun addFeedback(
        userId: Long, phone: String, opinion: String, images: List<String?>, provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<Boolean>
    ) {

        val builder = RequestParams.Builder().apply {
            put("userId", userId)
            put("phone", phone)
            put("opinion", opinion)
            // fastjson serializes images into one JSON array string, for example
            // ["a.jpg","b.jpg"], so this field is put as a string rather than as a list; the
            // parameter type allows null entries.
            put("images", JSON.toJSONString(images))
        }
        val subscribe = SchoolApi.getApi().addFeedback(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun listModules(
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<OfficialSchoolMoudle>>
    ) {
        // Nothing is put into this builder, so the POST body is whatever an empty RequestParams
        // produces.
        val builder = RequestParams.Builder()
        val subscribe = SchoolApi.getApi().listModules(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun listSchools(
        moduleId: Int, currentPage: Int, pageCount: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<List<SchoolListBean>>
    ) {
        val builder = RequestParams.Builder().apply {
            // moduleId is sent in the same body as the paging fields added on the next line.
            put("moduleId", moduleId)
            putPage(currentPage, pageCount)
        }
        val subscribe = SchoolApi.getApi().listSchools(builder.build().toRequestBody())
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun getSchoolDetail(
        id: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<SchoolListBean>
    ) {
        val subscribe = SchoolApi.getApi().getSchoolDetail(id)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }

    @JvmStatic
    fun markRead(
        id: Int,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<Boolean>
    ) {
        // The id is sent as a query parameter of the GET request to userOpinion/read.
        val subscribe = SchoolApi.getApi().markRead(id)
        RxUtils.subscribeWithLifecycle(provider, subscribe, Response.ModelResult(result))
    }
}
