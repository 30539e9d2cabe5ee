/*
 * Plain data holder for one activity's header, filled through its no-argument constructor and
 * setters. It does no checking or conversion, so the values are as received, and times and labels
 * stay raw text.
 */
package com.shop.xiaolancang.bean;

import java.util.List;

/**
 * Header of one activity (sale event) as the activity detail screen shows it: supplier,
 * introduction, time window and promotion labels. Read from GET appActivity/{id}.
 */
public class ActivityDetail {

    /**
     * The activity's own id is an int while supplierId is a long; code that passes ids between
     * them must keep those widths.
     */
    private int id;
    private String name;
    private String image;
    private long supplierId;
    private String supplierLogo;
    private String introduce;
    /**
     * identityType and deliveryMethod are kept as the text received; no set of allowed values is
     * checked here.
     */
    private String identityType;
    private String deliveryMethod;
    /** Number of goods (SPUs) in the activity. */
    private int spuNumber;
    /** Lowest settlement price among the activity's goods. */
    private double minSettlementPrice;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String startTime;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String endTime;
    /**
     * Null until set; the getter returns this same list, not a copy, so a caller that changes it
     * changes the bean.
     */
    private List<String> promotionLabelList;

    /**
     * Numeric fields left unset read as zero and object fields as null, for example a missing
     * supplier logo.
     */
    public ActivityDetail() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public int getSpuNumber() {
        return spuNumber;
    }

    public void setSpuNumber(int spuNumber) {
        this.spuNumber = spuNumber;
    }

    public double getMinSettlementPrice() {
        return minSettlementPrice;
    }

    public void setMinSettlementPrice(double minSettlementPrice) {
        this.minSettlementPrice = minSettlementPrice;
    }

    /**
     * Returns the text unparsed; comparing it with the current time is left to the caller.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getPromotionLabelList() {
        return promotionLabelList;
    }

    public void setPromotionLabelList(List<String> promotionLabelList) {
        this.promotionLabelList = promotionLabelList;
    }
}
