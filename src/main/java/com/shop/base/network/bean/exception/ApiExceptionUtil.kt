/*
 * Maps any failure of a request to an ApiException with a code and a text for the user, through
 * onError alone.
 */
package com.shop.base.network.bean.exception

import com.shop.base.network.bean.Response
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A failed request as a code (one of Response.CODE_*, or the HTTP status) and a message to show.
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {
    override fun toString(): String = "ApiException(code=$code, message=$message)"
}

object ApiExceptionUtil {

    /**
     * Branch order matters: the timeout, connection and unknown-host exceptions are IOExceptions
     * too, so they must come before the IOException branch to keep their own codes.
     */
    @JvmStatic
    fun onError(e: Throwable): ApiException = when (e) {
        is SocketTimeoutException -> ApiException(Response.CODE_RESPONSE_TIMEOUT, "响应超时")
        is ConnectException, is UnknownHostException -> ApiException(Response.CODE_NO_NETWORK, "网络中断，请检查网络")
        is HttpException -> ApiException(e.code(), "服务器错误(${e.code()})")
        is IOException -> ApiException(Response.CODE_NETWORK_IS_NOT_STABLE, "网络不稳定")
        else -> ApiException(Response.RESULT_NO_DATA, e.message ?: e.toString())
    }
}
