/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.shop.xiaolancang.bean

class CashWithdrawalBean
