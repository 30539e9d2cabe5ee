/*
 * Plain data holder for one goods row, filled through its no-argument constructor and setters. It
 * converts nothing, so each price keeps the type it was received in, and the adapter does any
 * parsing.
 */
package com.shop.xiaolancang.bean;

/**
 * One goods row of the distributor's goods lists (sale items, stock, category goods).
 * selected is local multi-select state, not server data.
 */
public class PurchaseDistributorItemInfo {

    /**
     * Ids are longs, and each row carries its activity's id and name alongside its own.
     */
    private long id;
    private long activityId;
    private String activityName;
    private long supplierId;
    private String spuCode;
    private String title;
    private String mainImage;
    /** Numeric text, parsed with Double.valueOf by the list adapter. */
    private String settlementPrice;
    /**
     * Unlike the text prices on either side, this one is a number; it is zero when never set.
     */
    private double agencyPrice;
    /**
     * Text, like settlementPrice; nothing here checks that it is numeric.
     */
    private String retailPrice;
    /**
     * Raw text as received; no format is checked here.
     */
    private String endTime;
    /**
     * Starts false for each new instance.
     */
    private boolean selected;

    public PurchaseDistributorItemInfo() {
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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    /**
     * Returns the text as stored; a null or non-numeric value reaches whoever parses it.
     */
    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public double getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(double agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
