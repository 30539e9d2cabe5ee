package com.shop.xiaolancang.bean;

/**
 * One courier company from common/queryAllExpress. isSelect is local list state for the
 * courier picker, not server data.
 */
public class ExpressInfo {

    private int id;
    private String name;
    private boolean isSelect;

    public ExpressInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
