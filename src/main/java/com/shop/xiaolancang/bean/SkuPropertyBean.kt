/*
 * Holds one label string, initialised empty and freely reassignable by any caller.
 */
package com.shop.xiaolancang.bean

class SkuPropertyBean {
    var label = ""
}
