/*
 * Holds one system message about an order placed in the user's shop. It carries the order number,
 * the orderName and orderPhone texts, the push time, the fee earned, a read flag and the goods as
 * SkuListBean rows. It is a plain holder, filled through setters and read through getters, and
 * readStatus is the one field the app changes itself after loading.
 */
package com.shop.xiaolancang.bean.message;

import com.shop.xiaolancang.bean.SkuListBean;
import java.util.List;

/**
 * One system (official) message: an order placed in the user's shop and the fee it earns.
 */
public class SystemNotifyBean {

    private long id;
    private String orderNo;
    private String orderName;
    private String orderPhone;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String pushTime;
    /** The agency fee the user earns with this order. */
    private double agencyPrice;
    /** 0 unread, 1 read; set to 1 locally once opened. */
    private int readStatus;
    private List<SkuListBean> skuList;

    public SystemNotifyBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * Returns the raw double, so an amount like 12.30 comes back as 12.3 and any currency
     * formatting is left to the caller.
     */
    public double getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(double agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }
}
