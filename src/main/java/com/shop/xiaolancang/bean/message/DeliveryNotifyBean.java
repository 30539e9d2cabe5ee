/*
 * Holds one logistics message: the order number, a delivery state text, the push time, a read flag
 * and the goods of the order as SkuListBean rows. It is a plain setter-and-getter holder with no
 * logic, created through its no-argument constructor.
 */
package com.shop.xiaolancang.bean.message;

import com.shop.xiaolancang.bean.SkuListBean;
import java.util.List;

/**
 * One logistics message: a delivery state change of one of the user's orders.
 */
public class DeliveryNotifyBean {

    /**
     * A long, so ids past the int range are kept whole.
     */
    private long id;
    private String orderNo;
    private String deliveryStatusDesc;
    private String pushTime;
    /** 0 unread, 1 read; set to 1 locally once opened. */
    private int readStatus;
    private List<SkuListBean> skuList;

    public DeliveryNotifyBean() {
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

    public String getDeliveryStatusDesc() {
        return deliveryStatusDesc;
    }

    public void setDeliveryStatusDesc(String deliveryStatusDesc) {
        this.deliveryStatusDesc = deliveryStatusDesc;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no goods were set.
     */
    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }
}
