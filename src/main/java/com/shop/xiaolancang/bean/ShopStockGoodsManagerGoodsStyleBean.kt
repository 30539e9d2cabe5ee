/*
 * Wraps one style string; the no-argument constructor leaves it empty, the other assigns it.
 */
package com.shop.xiaolancang.bean

class ShopStockGoodsManagerGoodsStyleBean {
    var style: String = ""

    constructor() {}

    constructor(string: String) : this() {
        this.style = string
    }
}
