package app.parcel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.home.ActivityDetailItem;

/**
 * <p>Description : Parcelable 的 CREATOR 实现，用于反序列化 {@link ActivityDetailItem.SpecListBean.ValuesBeanXXX} 。</p>
 * 该类通过实现 {@link Parcelable.Creator} 接口，提供 createFromParcel 和 newArray 方法，
 * 以支持该类在 {@link Parcelable} 机制下的数据传递和重建.
 */
public final class ValuesBeanXXXCreator implements Parcelable.Creator<ActivityDetailItem.SpecListBean.ValuesBeanXXX> {

    @Override
    public ActivityDetailItem.SpecListBean.ValuesBeanXXX createFromParcel(Parcel source) {
        // The nested bean's Parcel constructor must read fields back in exactly the same order its
        // writeToParcel wrote them.
        return new ActivityDetailItem.SpecListBean.ValuesBeanXXX(source);
    }

    @Override
    public ActivityDetailItem.SpecListBean.ValuesBeanXXX[] newArray(int size) {
        // Elements start as null.
        return new ActivityDetailItem.SpecListBean.ValuesBeanXXX[size];
    }
}
