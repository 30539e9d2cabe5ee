/*
 * An OkHttp interceptor that writes two debug lines for each call under the tag NET_Log: one
 * before the request goes on down the chain, and one after the response comes back.
 */
package app.network.interceptor

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and address, and the answer's status and time taken.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        LogUtils.dTag(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // Nanoseconds become whole milliseconds, cut toward zero, so 2,499,999 ns logs as 2ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        LogUtils.dTag(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }

    companion object {
        private const val TAG = "NET_Log"
    }
}
