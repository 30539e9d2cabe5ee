/*
 * Forwards each request unchanged and returns the response as it is, adding no behavior to the
 * chain.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class PassthroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }

    companion object
}
