package com.shop.base.network.bean

/**
 * A page of a list: sent as the "page" of a request, and read back from a paged answer, whose
 * total tells whether this page is the last.
 */
open class PageInfo(var currentPage: Int = Request.PAGE_START_INDEX, var pageSize: Int = DEFAULT_PAGE_SIZE) {
    var total: Int = 0

    val isEndOfPage: Boolean
        get() = currentPage * pageSize >= total

    override fun toString(): String = "PageInfo(currentPage=$currentPage, pageSize=$pageSize, total=$total)"

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}
