/*
 * Builds one process-wide OkHttpClient, created lazily under synchronization. The client retries
 * on connection failure, uses 15-second connect, read and write timeouts, and has three
 * application interceptors.
 */
package app.network

import app.network.interceptor.HeadersInterceptor
import app.network.interceptor.LogInterceptor
import app.network.interceptor.PassthroughInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

//OKHTTP 客户端管理类
class OkHttpManager private constructor() {

    //OkHttpManager 专用 okHttpClient
    val okHttpClient: OkHttpClient = run {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.apply {
            retryOnConnectionFailure(true)
            this.connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            this.readTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            this.writeTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            // Interceptors run in the order they are added, so headers are set before the
            // passthrough and logging interceptors see the request.
            this.addInterceptor(HeadersInterceptor())
            this.addInterceptor(PassthroughInterceptor())
            this.addInterceptor(LogInterceptor())
        }
        okHttpBuilder.build()
    }

    companion object {
        //OkHttpManager Lazy 单例
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpManager()
        }
    }
}
