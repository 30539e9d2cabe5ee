/*
 * Holds a sort label set at construction and an index that stays 0 until assigned.
 */
package com.shop.xiaolancang.bean.home;

public class CustomHomeDownSortBean {

    public String sort;
    public int index;

    public CustomHomeDownSortBean(String sort) {
        this.sort = sort;
    }
}
