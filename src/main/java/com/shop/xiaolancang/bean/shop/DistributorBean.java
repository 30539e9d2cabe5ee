/*
 * Distributor account data that Android can pass between components as a Parcelable: amounts and
 * other values as ints, plus name, image, user id and QR code strings. writeToParcel writes
 * thirteen values, and the Parcel constructor reads them back in the same sequence. The static
 * CREATOR gives Android its entry point for rebuilding instances and hands that work to a separate
 * creator class. Fields are public and mirrored by getters and setters.
 */
package com.shop.xiaolancang.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.shop.DistributorBeanCreator;

public class DistributorBean implements Parcelable {

    /**
     * Leaves every int at 0 and every string null for code that fills fields afterwards.
     */
    public DistributorBean() {
    }

    /**
     * Reads nine ints and four strings strictly in the order writeToParcel wrote them. Swapping
     * two reads, or adding a field on only one side, shifts every later value; for example,
     * reading id before distributorName would take string data as the id.
     */
    public DistributorBean(Parcel in) {
        accountBalance = in.readInt();
        autoSyncActivity = in.readInt();
        buyBehalfAmount = in.readInt();
        cashOutAmount = in.readInt();
        distributorName = in.readString();
        id = in.readInt();
        image = in.readString();
        increasePrice = in.readInt();
        permitCallMe = in.readInt();
        salesAmount = in.readInt();
        salesVolume = in.readInt();
        userId = in.readString();
        qrCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accountBalance);
        dest.writeInt(autoSyncActivity);
        dest.writeInt(buyBehalfAmount);
        dest.writeInt(cashOutAmount);
        dest.writeString(distributorName);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeInt(increasePrice);
        dest.writeInt(permitCallMe);
        dest.writeInt(salesAmount);
        dest.writeInt(salesVolume);
        dest.writeString(userId);
        dest.writeString(qrCode);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; construction is delegated to DistributorBeanCreator.
     */
    public static final Creator<DistributorBean> CREATOR = new DistributorBeanCreator();



    @Override
    public int describeContents() {
        // Zero states that the parcelled contents include no file descriptors.
        return 0;
    }

    /**
     * Declared first but parcelled last: field declaration order has no effect on the parcel
     * layout, which only the two parcel methods define.
     */
    public String qrCode;
    public int accountBalance;
    public int autoSyncActivity;
    public int buyBehalfAmount;
    public int cashOutAmount;
    public String distributorName;
    public int id;
    public String image;
    public int increasePrice;
    public int permitCallMe;
    public int salesAmount;
    public int salesVolume;
    public String userId;


    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getAutoSyncActivity() {
        return autoSyncActivity;
    }

    public void setAutoSyncActivity(int autoSyncActivity) {
        this.autoSyncActivity = autoSyncActivity;
    }

    public int getBuyBehalfAmount() {
        return buyBehalfAmount;
    }

    public void setBuyBehalfAmount(int buyBehalfAmount) {
        this.buyBehalfAmount = buyBehalfAmount;
    }

    public int getCashOutAmount() {
        return cashOutAmount;
    }

    public void setCashOutAmount(int cashOutAmount) {
        this.cashOutAmount = cashOutAmount;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(int increasePrice) {
        this.increasePrice = increasePrice;
    }

    public int getPermitCallMe() {
        return permitCallMe;
    }

    public void setPermitCallMe(int permitCallMe) {
        this.permitCallMe = permitCallMe;
    }

    public int getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(int salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
