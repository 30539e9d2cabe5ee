/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.shop.xiaolancang.bean.bankcard;

public class BankCardBean {
}
