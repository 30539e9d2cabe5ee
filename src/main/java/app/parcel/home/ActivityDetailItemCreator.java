/*
 * Lets Parcelable unmarshalling rebuild an ActivityDetailItem through its Parcel constructor. It
 * also creates arrays of that type whose slots start null.
 */
package app.parcel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.home.ActivityDetailItem;

/**
 * <p>Description : Parcelable 的 CREATOR 实现类，用于从 Parcel 中反序列化 {@link ActivityDetailItem} 对象。</p>
 */
public final class ActivityDetailItemCreator implements Parcelable.Creator<ActivityDetailItem> {

    @Override
    public ActivityDetailItem createFromParcel(Parcel source) {
        return new ActivityDetailItem(source);
    }

    @Override
    public ActivityDetailItem[] newArray(int size) {
        return new ActivityDetailItem[size];
    }
}
