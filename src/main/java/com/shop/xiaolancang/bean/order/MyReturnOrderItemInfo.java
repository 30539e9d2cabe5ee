package com.shop.xiaolancang.bean.order;

/**
 * One of the user's own return (after-sale) requests: the fields of a customer's request, plus
 * what was refunded, the actions offered and the address to send goods back to.
 */
public class MyReturnOrderItemInfo extends CustomerReturnOrderItemInfo {

    /** Amount actually refunded as text; null or "0" while there is none. */
    private String actualAmount;
    /** Action labels offered for the request, separated by "|". */
    private String operate;
    private boolean isShowReturnAddress;
    private String returnName;
    private String returnPhone;
    private String returnAddress;

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public boolean isShowReturnAddress() {
        return isShowReturnAddress;
    }

    public void setShowReturnAddress(boolean isShowReturnAddress) {
        this.isShowReturnAddress = isShowReturnAddress;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }
}
