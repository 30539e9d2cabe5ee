package com.shop.xiaolancang.bean.shoppingcart;

/**
 * Answer of a payment request: the charge to hand to the payment SDK.
 */
public class PayResultBean {

    /** Charge object as JSON text. */
    private String charge;

    public PayResultBean() {
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
