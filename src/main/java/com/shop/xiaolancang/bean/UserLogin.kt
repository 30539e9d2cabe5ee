/*
 * Holds one consumeAmount, inferred as Int from its zero initialiser and reassignable.
 */
package com.shop.xiaolancang.bean

class UserLogin {
    var consumeAmount = 0
}
