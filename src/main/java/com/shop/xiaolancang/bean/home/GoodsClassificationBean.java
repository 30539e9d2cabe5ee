/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.shop.xiaolancang.bean.home;

public class GoodsClassificationBean {
}
