/*
 * Holds one goods line of the shopping cart, stored as a database row through LitePal's
 * DataSupport and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move the same twenty-six fields in the same order, so the two must change
 * together. Prices and the cut-off time are kept as strings. handleReason parses the cut-off time
 * and sets reason from the current clock. ShoppingCartBean.addGoodsInfos parses settlementPrice
 * into a double to build its group total.
 */
package com.shop.xiaolancang.bean.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import app.shop.base.parcel.cart.GoodsInfoCreator;
import app.share2.DateUtils;

import org.litepal.crud.DataSupport;

public class GoodsInfo extends DataSupport implements Parcelable {
    public long userId;

    public long id;

    public long goodId;

    public String goodName;

    public long distributorId;

    public long activityId;
    public String activityName;

    public long supplierId;
    public String spuCode;
    public String spu;
    public String skuCode;
    public String sku;

    public long skuVersion;
    public String color;
    public String title;

    public String mainImage;
    public String retailPrice;

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    /**
     * ShoppingCartBean.addGoodsInfos passes this value to Double.valueOf, so before an item is
     * added there it must hold a decimal number such as "12.50". Null or non-numeric text makes
     * that call throw.
     */
    public String settlementPrice;
    public String agencyPrice;

    public int number;
    public long addCartTime;

    /**
     * Parsed by DateUtils.parseDateTime in handleReason, which compares the result with
     * System.currentTimeMillis(), so the parsed value is used as epoch milliseconds.
     */
    public String cuttingOrderTime;

    /**
     * handleReason only ever stores 2 or 0 here. setReason and the Parcel constructor can store
     * any other int.
     */
    public int reason;
    public String reasonStr;

    public String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    /**
     * Kept as an int rather than a boolean, and moved through the Parcel with readInt and
     * writeInt.
     */
    public int isChecked;

    public GoodsInfo() {
    }

    /**
     * Rebuilds an item by reading fields in exactly the order writeToParcel writes them. The
     * Parcel carries no field names, so one read out of step shifts every later value into the
     * wrong field. Note that remark is read before reason, which matches the write side.
     */
    public GoodsInfo(Parcel in) {
        userId = in.readLong();
        id = in.readLong();
        goodId = in.readLong();
        goodName = in.readString();
        distributorId = in.readLong();
        activityId = in.readLong();
        activityName = in.readString();
        supplierId = in.readLong();
        spuCode = in.readString();
        spu = in.readString();
        skuCode = in.readString();
        sku = in.readString();
        skuVersion = in.readLong();
        color = in.readString();
        title = in.readString();
        mainImage = in.readString();
        retailPrice = in.readString();
        settlementPrice = in.readString();
        agencyPrice = in.readString();
        number = in.readInt();
        addCartTime = in.readLong();
        cuttingOrderTime = in.readString();
        remark = in.readString();
        reason = in.readInt();
        reasonStr = in.readString();
        isChecked = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a GoodsInfo or an
     * array of them. The instances themselves are built by GoodsInfoCreator.
     */
    public static final Creator<GoodsInfo> CREATOR = new GoodsInfoCreator();

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(long distributorId) {
        this.distributorId = distributorId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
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

    public String getSpu() {
        return spu;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public long getSkuVersion() {
        return skuVersion;
    }

    public void setSkuVersion(long skuVersion) {
        this.skuVersion = skuVersion;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getAgencyPrice() {

        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getAddCartTime() {
        return addCartTime;
    }

    public void setAddCartTime(long addCartTime) {
        this.addCartTime = addCartTime;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public void setReasonStr(String reasonStr) {
        this.reasonStr = reasonStr;
    }

    // reason becomes 2 once the order cut-off time has passed, otherwise 0
    public void handleReason() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With currentTime 1000 and endTime 1000, reason stays 0; at
        // 1001 it becomes 2. The outcome depends on when the method is called, so reason only
        // reflects the clock at the last call.
        long endTime = DateUtils.parseDateTime(cuttingOrderTime);
        if (currentTime > endTime) {
            reason = 2;
        } else {
            reason = 0;
        }
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getCuttingOrderTime() {
        return cuttingOrderTime;
    }

    public void setCuttingOrderTime(String cuttingOrderTime) {
        this.cuttingOrderTime = cuttingOrderTime;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the Parcel holds no file descriptors, which fits because only longs,
        // ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(userId);
        parcel.writeLong(id);
        parcel.writeLong(goodId);
        parcel.writeString(goodName);
        parcel.writeLong(distributorId);
        parcel.writeLong(activityId);
        parcel.writeString(activityName);
        parcel.writeLong(supplierId);
        parcel.writeString(spuCode);
        parcel.writeString(spu);
        parcel.writeString(skuCode);
        parcel.writeString(sku);
        parcel.writeLong(skuVersion);
        parcel.writeString(color);
        parcel.writeString(title);
        parcel.writeString(mainImage);
        parcel.writeString(retailPrice);
        parcel.writeString(settlementPrice);
        parcel.writeString(agencyPrice);
        parcel.writeInt(number);
        parcel.writeLong(addCartTime);
        parcel.writeString(cuttingOrderTime);
        parcel.writeString(remark);
        parcel.writeInt(reason);
        parcel.writeString(reasonStr);
        parcel.writeInt(isChecked);
    }
}
