package app.parcel.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.shop.DistributorBean;

/**
 * <p>Description : Parcelable 的 CREATOR 实现，用于反序列化 {@link DistributorBean}</p>
 * 该类通过实现 {@link Parcelable.Creator} 接口，提供 createFromParcel 和 newArray 方法，
 * 以支持该类在 {@link Parcelable} 机制下的数据传递和重建。
 */
public final class DistributorBeanCreator implements Parcelable.Creator<DistributorBean> {

    @Override
    public DistributorBean createFromParcel(Parcel source) {
        // The bean's Parcel constructor must read fields in the same order writeToParcel wrote
        // them.
        return new DistributorBean(source);
    }

    @Override
    public DistributorBean[] newArray(int size) {
        // Elements start as null.
        return new DistributorBean[size];
    }
}
