package com.shop.xiaolancang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.home.HomeCategoryCreator;

/**
 * One category (activity module or goods category) with its icon. Passed between screens as a
 * Parcelable, e.g. the whole list under "key_sort_array".
 */
public class HomeCategory implements Parcelable {

    private int id;
    private String name;
    private String imageUrl;

    public HomeCategory() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public HomeCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
    }

    /**
     * The write order is the contract for the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeCategory> CREATOR = new HomeCategoryCreator();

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
