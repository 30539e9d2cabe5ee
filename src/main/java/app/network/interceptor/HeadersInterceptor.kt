/*
 * Adds common headers (content type, token and app version) to every request and logs POST bodies
 * that look like text. After the response arrives, it stores any Authorization header as the new
 * token, so a token received in one response is sent with the next request. Response headers are
 * logged with Authorization removed.
 */
package app.network.interceptor

import android.text.TextUtils
import app.ui.AppSettings
import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.nio.charset.Charset

//HeadersInterceptor 请求头拦截器
class HeadersInterceptor : Interceptor {

    //请求开始时执行
    override fun intercept(chain: Interceptor.Chain): Response {

        //获取请求
        val request = chain.request()

        val builder = request.newBuilder()

        //公共请求头
        builder.header("Content-Type", "application/json")
        builder.header("Authorization", AppSettings.getToken())
        builder.header("Xlc-Control", "Version/" + AppSettings.versionCode)

        // Only POST bodies are logged, and the body is written into a separate Buffer to do so.
        if (TextUtils.equals("POST", request.method)) {
            //获取消息体
            val requestBody = request.body as RequestBody
            val bodyBuffer = Buffer()
            requestBody.writeTo(bodyBuffer)
            //消息体日志
            if (bodyBuffer.isPlainText()) {
                val bodyStr = bodyBuffer.readString(UTF8)
                LogUtils.dTag(TAG, "bodyStr >>> $bodyStr")
            }
        }

        //继续处理请求
        val response = chain.proceed(builder.build())

        //添加响应日志（不输出 token）
        LogUtils.dTag(TAG, response.headers.newBuilder().removeAll("Authorization").build())

        //获取响应头部分token
        val token = response.headers["Authorization"]
        //如果不为空，更新token
        if (!TextUtils.isEmpty(token)) {
            LogUtils.dTag(TAG, "token updated")
            AppSettings.token = token
        }

        //返回重新构建的响应
        return response.newBuilder().build()
    }

    companion object {
        //日志 TAG
        private const val TAG = "NET_CommonHeadersInterceptor"

        //UTF8
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * Decides whether the body looks like text by reading at most 16 code points from a copy of
     * its first bytes. Any control character that is not whitespace marks the body as binary.
     */
    private fun Buffer.isPlainText(): Boolean {
        try {
            val prefix = Buffer()
            // Caps the sample at 64 bytes, so a 20-byte body is copied whole and a 500-byte body
            // is cut to 64.
            val byteCount = if (size < 64) size else 64L
            copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
