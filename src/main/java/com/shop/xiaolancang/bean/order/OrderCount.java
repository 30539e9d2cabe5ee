/*
 * Four order counters, one for returns and three for orders waiting on payment, delivery or
 * receipt, each exposed as a public field plus a getter and setter. All start at 0, so a count
 * never assigned reads as zero rather than as missing.
 */
package com.shop.xiaolancang.bean.order;

public class OrderCount {

    public int returnCount;
    public int waitDeliveryCount;
    public int waitPaymentCount;
    public int waitReceiptCount;

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public int getWaitDeliveryCount() {
        return waitDeliveryCount;
    }

    public void setWaitDeliveryCount(int waitDeliveryCount) {
        this.waitDeliveryCount = waitDeliveryCount;
    }

    public int getWaitPaymentCount() {
        return waitPaymentCount;
    }

    public void setWaitPaymentCount(int waitPaymentCount) {
        this.waitPaymentCount = waitPaymentCount;
    }

    public int getWaitReceiptCount() {
        return waitReceiptCount;
    }

    public void setWaitReceiptCount(int waitReceiptCount) {
        this.waitReceiptCount = waitReceiptCount;
    }
}
