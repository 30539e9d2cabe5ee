/*
 * Rebuilds GoodsInfo objects by handing the Parcel to GoodsInfo's Parcel constructor, and makes
 * arrays of the requested length whose slots are all null.
 */
package app.shop.base.parcel.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;

/**
 * Parcelable Creator of the cart line GoodsInfo.
 */
public final class GoodsInfoCreator implements Parcelable.Creator<GoodsInfo> {

    @Override
    public GoodsInfo createFromParcel(Parcel source) {
        return new GoodsInfo(source);
    }

    @Override
    public GoodsInfo[] newArray(int size) {
        return new GoodsInfo[size];
    }
}
