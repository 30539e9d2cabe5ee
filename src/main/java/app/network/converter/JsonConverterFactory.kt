package app.network.converter

import com.alibaba.fastjson.JSON
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the JSON answers into the declared types with fastjson. A plain String answer is left to
 * StringConverterFactory.
 */
class JsonConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type == String::class.java) return null
        return Converter<ResponseBody, Any?> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }
    }

    companion object {
        @JvmStatic
        fun create() = JsonConverterFactory()
    }
}
