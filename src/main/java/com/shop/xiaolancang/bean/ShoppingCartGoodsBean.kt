/*
 * Holds a single integer reason, starting at zero; no other state is declared.
 */
package com.shop.xiaolancang.bean

class ShoppingCartGoodsBean {
    var reason: Int = 0
}
