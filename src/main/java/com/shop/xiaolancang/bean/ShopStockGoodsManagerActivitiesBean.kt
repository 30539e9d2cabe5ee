/*
 * Holds only a selection flag, isSelect, which starts false and is reassignable.
 */
package com.shop.xiaolancang.bean

class ShopStockGoodsManagerActivitiesBean {
    var isSelect: Boolean = false
}
