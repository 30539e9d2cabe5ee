package com.shop.xiaolancang.bean.order;

/**
 * One reason to cancel an order or to ask for a refund. isSelect is local state for the
 * reason picker, not server data.
 */
public class CancelReason {

    private int id;
    private String reason;
    private boolean isSelect;

    public CancelReason() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
