/*
 * Registered with Retrofit, it reads a response body as text only when the call declares String;
 * for any other type it returns null, so later factories are asked.
 */
package app.network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands a String answer on as the body's text.
 */
class StringConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != String::class.java) return null
        // use closes the body once its text is read, even if reading throws.
        return Converter<ResponseBody, String> { body -> body.use { it.string() } }
    }

    companion object {
        @JvmStatic
        fun create() = StringConverterFactory()
    }
}
