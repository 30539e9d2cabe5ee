/*
 * Plain holder of a return's waybill with getters and setters and no logic; fields stay null or 0
 * until set.
 */
package com.shop.xiaolancang.bean.order;

/**
 * Waybill already filled in for a return: number and courier.
 */
public class ChangeExpressInfo {

    private String deliverNo;
    /**
     * Courier id and name are stored separately, and nothing here checks that they match.
     */
    private int expressId;
    private String expressName;

    public ChangeExpressInfo() {
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }
}
