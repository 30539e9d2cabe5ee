/*
 * Mutable order line: ids, quantity num, skuVersion, note, SKU and SPU codes, zero-or-empty
 * defaults.
 */
package com.shop.xiaolancang.bean

class OrderSku {

    var activityId: Long = 0
    var num = 0
    var skuVersion: Long = 0
    var supplierId: Long = 0
    var note: String = ""
    var skuCode: String = ""
    var spuCode: String = ""


}
