package com.shop.base.network.bean

/**
 * The "page" of a request that asks for one page in the default page size.
 */
class ParamPageInfo(currentPage: Int) : PageInfo(currentPage)
