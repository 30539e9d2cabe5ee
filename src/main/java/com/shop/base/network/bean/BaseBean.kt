package com.shop.base.network.bean

/**
 * Base of the beans sent in request bodies.
 */
open class BaseBean
