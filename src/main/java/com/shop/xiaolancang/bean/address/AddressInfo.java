/*
 * Holds one delivery address of the user: receiver, phone, province, city and district each as an
 * id plus a name, a detail line and a default flag. It moves between screens through a Parcel.
 * writeToParcel flattens the eleven fields in a fixed order, the Parcel constructor reads them
 * back in that same order, and CREATOR sends every unparcelling through that constructor. A new
 * field therefore has to go in at the same position in both methods, or every later value is read
 * from the wrong bytes.
 */
package com.shop.xiaolancang.bean.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the user (address book, default address, order address). Passed
 * between screens as a Parcelable ("addressInfo", "newAddress" extras).
 */
public class AddressInfo implements Parcelable {

    private int id;
    private String receiverName;
    private String receiverPhone;
    /**
     * Each region level is stored as an id and a name side by side, and both travel through the
     * Parcel, so the rebuilt address keeps both.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;
    private String detailAddress;
    private boolean isDefault;

    public AddressInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public AddressInfo(Parcel in) {
        // The types must match the writes too. If receiverPhone and provinceId were swapped here,
        // the phone text's bytes would be read as an int and every later field would shift.
        id = in.readInt();
        receiverName = in.readString();
        receiverPhone = in.readString();
        provinceId = in.readInt();
        provinceName = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        districtId = in.readInt();
        districtName = in.readString();
        detailAddress = in.readString();
        // Any non-zero byte reads as true, so the 1 written for a default address comes back as
        // true and the 0 as false.
        isDefault = in.readByte() != 0;
    }

    /**
     * The write order is the contract for the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(districtId);
        dest.writeString(districtName);
        dest.writeString(detailAddress);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The project has no creator class for this bean under app.parcel, so it is declared here.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            // Delegating to the constructor keeps the read order in one place.
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Reads the same flag that writeToParcel sends as a single byte.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
