/*
 * Collects request parameters into a map through a fluent Builder, then serializes that map with
 * fastjson into a JSON RequestBody. RequestParams keeps the Builder's own HashMap rather than a
 * copy, so puts made on the same Builder after build() still appear in params.
 */
package app.network

import app.net.Constants
import com.alibaba.fastjson.JSON
import com.shop.base.network.bean.PageInfo
import com.shop.base.network.bean.ParamPageInfo
import com.blankj.utilcode.util.LogUtils
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RequestParams(builder: Builder) {

    val params = builder.getParams()

    /**
     * 返回请求消息体
     */
    fun toRequestBody(): RequestBody {
        // Each call serializes the map as it is at that moment and logs the JSON under the
        // NET_Request tag.
        return toJson(params).toRequestBody(Constants.jsonMediaType)
    }

    fun toJson(params: Map<String, Any>): String {
        //map 转 json 字符串
        val jsonStr = JSON.toJSON(params).toString()

        LogUtils.dTag("NET_Request", "jsonStr >>> $jsonStr")

        return jsonStr
    }

    class Builder {
        private val params: HashMap<String, Any> = HashMap()

        fun getParams() = params

        fun put(key: String?, value: String?): Builder {
            // A null key or value is dropped without error, so that key stays absent from the JSON
            // and any earlier value for it is kept.
            if (key != null && value != null) {
                params[key] = value
            }
            return this
        }

        fun put(key: String?, value: Boolean?): Builder {
            if (key != null && value != null) {
                params[key] = value
            }
            return this
        }

        fun put(key: String?, value: Number?): Builder {
            if (key != null && value != null) {
                params[key] = value
            }
            return this
        }

        fun put(key: String?, value: List<String>?): Builder {
            if (key != null && value != null) {
                params[key] = value
            }
            return this
        }

        /**
         * Both putPage variants write the same "page" key, so whichever is called last wins.
         */
        fun putPage(currentPage: Int): Builder {
            params["page"] = ParamPageInfo(currentPage)
            return this
        }

        /**
         * Unlike the one-argument form, this stores a PageInfo that also carries the page size.
         */
        fun putPage(currentPage: Int, pageSize: Int): Builder {
            params["page"] = PageInfo(currentPage, pageSize)
            return this
        }

        fun build() = RequestParams(this)
    }
}
