package com.shop.xiaolancang.bean.shoppingcart;

/**
 * Current state of one cart SKU as the server knows it, used to refresh prices and mark
 * cart lines that can no longer be bought.
 */
public class IsLoseEfficacyBean {

    private long id;
    private long activityId;
    private String spuCode;
    private String skuCode;
    private double settlementPrice;
    /** Text, copied as is into the cart line. */
    private String agencyPrice;
    /** Text, copied as is into the cart line. */
    private String retailPrice;
    private int stock;
    /** 0 means not on sale. */
    private int saleStatus;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String endTime;
    private boolean isDeleted;

    public IsLoseEfficacyBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
