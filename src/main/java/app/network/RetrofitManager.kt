/*
 * Builds one lazily created Retrofit instance on the shared OkHttpClient, with JSON and String
 * converters and an RxJava2 call adapter, and creates service proxies from it through create.
 */
package app.network

import app.network.converter.JsonConverterFactory
import app.network.converter.StringConverterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import kotlin.LazyThreadSafetyMode

//Retrofit 客户端管理类
class RetrofitManager private constructor() {

    //url
    val baseUrl: String
        get() {
            // The system property is re-read on every access, but retrofit reads baseUrl only once
            // at construction, so changing the property afterwards does not affect this singleton.
            return System.getProperty(SERVER_URL_SETTING) ?: "https://api.store.example/app/"
        }

    private val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(JsonConverterFactory.create())
        .addConverterFactory(StringConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //RxJava
        .client(OkHttpManager.instance.okHttpClient)
        .build()

    fun <T : Any> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    companion object {
        /** The setting (a system property) that points the app at another server. */
        const val SERVER_URL_SETTING = "xlc.server.url"

        //RetrofitManager Lazy 单例
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitManager()
        }
    }
}
