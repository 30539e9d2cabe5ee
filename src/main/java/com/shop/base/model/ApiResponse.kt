package com.shop.base.model

import com.shop.base.network.bean.PageInfo

/**
 * The server's envelope around every answer: success with its result (and, for a list, its page),
 * or an error code and message.
 */
class ApiResponse<T> {
    var success: Boolean = false
    var result: T? = null
    var page: PageInfo? = null
    var errorCode: String = ""
    var errorMessage: String? = null

    override fun toString(): String =
        "ApiResponse(success=$success, errorCode=$errorCode, errorMessage=$errorMessage, page=$page, result=$result)"
}
