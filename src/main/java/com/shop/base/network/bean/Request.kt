/*
 * Holds request constants; paged requests count pages from 1.
 */
package com.shop.base.network.bean

open class Request {
    companion object {
        const val TAG = "NET_Request"

        const val PAGE_START_INDEX = 1
    }
}
