package com.shop.xiaolancang.bean.shoppingcart;

/**
 * One payment channel the server offers.
 */
public class PaymentChannelsBean {

    /** 1 Alipay, 2 WeChat. */
    private int type;

    public PaymentChannelsBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
