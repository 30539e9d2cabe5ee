package com.shop.xiaolancang.bean.shoppingcart;

/**
 * Answer of the order submission: the number of the order created.
 */
public class ConfirmOrderBean {

    private String orderNo;

    public ConfirmOrderBean() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
