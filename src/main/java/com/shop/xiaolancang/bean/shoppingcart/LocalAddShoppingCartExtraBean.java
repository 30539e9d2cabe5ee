/*
 * Bundles goods, activity, price and cut-off details into one Parcelable so they can travel
 * between Android components. The Parcel constructor and writeToParcel move the same eleven fields
 * in the same order. Unlike in GoodsInfo, agencyPrice is a double here, while the other prices
 * stay strings.
 */
package com.shop.xiaolancang.bean.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.cart.LocalAddShoppingCartExtraBeanCreator;

public class LocalAddShoppingCartExtraBean implements Parcelable {



    public long activityId;
    public String activityName;
    public String mainImage;
    public String SpuCode;
    public long SupplierId;
    public String goodName;
    public String retailPrice;
    public String settlementPrice;
    /**
     * Being a double, it travels with writeDouble and readDouble. Copying it into
     * GoodsInfo.agencyPrice, which is a String, needs a conversion.
     */
    public double agencyPrice;
    public String cuttingOrderTime;

    public long goodId;

    public LocalAddShoppingCartExtraBean() {
    }

    /**
     * Reads in the order writeToParcel writes, with goodId last on both sides. A new field,
     * wherever it goes, must sit at the same position in both methods, or every value after it is
     * misread.
     */
    public LocalAddShoppingCartExtraBean(Parcel in) {
        activityId = in.readLong();
        activityName = in.readString();
        mainImage = in.readString();
        SpuCode = in.readString();
        SupplierId = in.readLong();
        goodName = in.readString();
        retailPrice = in.readString();
        settlementPrice = in.readString();
        agencyPrice = in.readDouble();
        cuttingOrderTime = in.readString();
        goodId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(activityId);
        dest.writeString(activityName);
        dest.writeString(mainImage);
        dest.writeString(SpuCode);
        dest.writeLong(SupplierId);
        dest.writeString(goodName);
        dest.writeString(retailPrice);
        dest.writeString(settlementPrice);
        dest.writeDouble(agencyPrice);
        dest.writeString(cuttingOrderTime);
        dest.writeLong(goodId);
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances, and
     * LocalAddShoppingCartExtraBeanCreator does the building.
     */
    public static final Creator<LocalAddShoppingCartExtraBean> CREATOR = new
            LocalAddShoppingCartExtraBeanCreator();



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

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSpuCode() {
        return SpuCode;
    }

    /**
     * The field is spelled SpuCode and the parameter spuCode, so the names differ and no this
     * prefix is needed. The same holds for SupplierId in setSupplierId.
     */
    public void setSpuCode(String spuCode) {
        SpuCode = spuCode;
    }

    public long getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(long supplierId) {
        SupplierId = supplierId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getCuttingOrderTime() {
        return cuttingOrderTime;
    }

    public void setCuttingOrderTime(String cuttingOrderTime) {
        this.cuttingOrderTime = cuttingOrderTime;
    }

    public double getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(double agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

}
