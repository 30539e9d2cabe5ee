/*
 * Holds only a selection flag, isSelect, which starts false and is reassignable.
 */
package com.shop.xiaolancang.bean

class ShopStockGoodsManagerGoodsBean {
    var isSelect: Boolean = false
}
