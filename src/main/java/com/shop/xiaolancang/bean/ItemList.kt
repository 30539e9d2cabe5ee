/*
 * BaseBean subclass holding activity id, supplier id and SPU code, all reassignable.
 */
package com.shop.xiaolancang.bean

import com.shop.base.network.bean.BaseBean

class ItemList : BaseBean() {
    var activityId: Long = 0
    var supplierId: Long = 0
    var spuCode: String = ""

}
