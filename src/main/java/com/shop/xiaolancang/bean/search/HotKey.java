/*
 * Plain holder of one hot search keyword, null until set, with a getter and setter.
 */
package com.shop.xiaolancang.bean.search;

/**
 * One hot search keyword.
 */
public class HotKey {

    private String keyword;

    public HotKey() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
