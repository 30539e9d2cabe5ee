/*
 * Holds the data of one activity card on the home lists: its name, images, supplier logo,
 * introduction, goods count, lowest settlement price, time window and labels. It is filled through
 * the no-argument constructor and setters and read back through getters, with no logic or shared
 * state. It implements neither Parcelable nor Serializable, so it cannot be put into an Intent
 * extra as it stands.
 */
package com.shop.xiaolancang.bean.home;

import java.util.List;

/**
 * One activity card of the home lists (recommended, preview, per-module pages).
 */
public class HomeActivities {

    /**
     * This id is an int, while ActivityDetailItem keeps activityId as a long, so an id read into
     * this field must fit in 32 bits.
     */
    private int id;
    private String name;
    private String image;
    private String supplierLogo;
    private String introduce;
    private String identityType;
    private int spuNumber;
    /**
     * A binary double, so a value such as 0.1 is not held exactly; rounding for display is left to
     * the caller.
     */
    private double minSettlementPrice;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String startTime;
    /** "yyyy-MM-dd HH:mm:ss" text. */
    private String endTime;
    /** Main images of some goods, shown as a grid on the card. */
    private List<String> itemMainImages;
    private List<String> promotionLabelList;

    public HomeActivities() {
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

    /**
     * Returns the stored list itself, not a copy, so a change made by the caller changes this
     * card; it is null until set.
     */
    public List<String> getItemMainImages() {
        return itemMainImages;
    }

    public void setItemMainImages(List<String> itemMainImages) {
        this.itemMainImages = itemMainImages;
    }

    public List<String> getPromotionLabelList() {
        return promotionLabelList;
    }

    public void setPromotionLabelList(List<String> promotionLabelList) {
        this.promotionLabelList = promotionLabelList;
    }
}
