/*
 * Despite the file's name, rebuilds the nested ActivityDetailItem.AttributeListBean from a Parcel
 * through its Parcel constructor. newArray returns an array of that nested type with null slots.
 */
package app.parcel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.home.ActivityDetailItem;

/**
 * <p>Description : Parcelable.Creator 的 AttributeListBean 实现类。
 * 该类用于从 Parcel 数据中创建 AttributeListBean 对象。其主要作用是支持 Android 系统中的对象序列化传输。</p>
 */
public final class AttributeListBeanCreator implements Parcelable.Creator<ActivityDetailItem.AttributeListBean> {

    @Override
    public ActivityDetailItem.AttributeListBean createFromParcel(Parcel source) {
        return new ActivityDetailItem.AttributeListBean(source);
    }

    @Override
    public ActivityDetailItem.AttributeListBean[] newArray(int size) {
        return new ActivityDetailItem.AttributeListBean[size];
    }
}
