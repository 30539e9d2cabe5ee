/*
 * Holds only a public selection flag, false until a caller sets it.
 */
package com.shop.xiaolancang.bean.home;

public class HomeShareBean {
    public boolean isSelect;
}
