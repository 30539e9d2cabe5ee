/*
 * Mutable holder of activity, supplier, SKU and SPU identifiers with zero or empty defaults.
 */
package com.shop.xiaolancang.bean

class IsLoseEfficacyRequestBean {
    var activityId: Long = 0
    var supplierId: Long = 0
    var skuCode: String = ""
    var spuCode: String = ""
}
