/*
 * Rebuilds ActivityDetailItem.SpecListBean objects from a Parcel through the bean's Parcel
 * constructor. It also allocates arrays of that type with null slots for Parcelable unmarshalling.
 */
package app.parcel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.home.ActivityDetailItem;

/**
 * <p>Description : 商品规格列表的 Parcelable Creator 实现。该类负责通过 Parcel 序列化对象
 * 创建 {@link ActivityDetailItem.SpecListBean} 对象，或生成该类型对象的数组。</p>
 */
public final class SpecListBeanCreator implements Parcelable.Creator<ActivityDetailItem.SpecListBean> {

    @Override
    public ActivityDetailItem.SpecListBean createFromParcel(Parcel source) {
        return new ActivityDetailItem.SpecListBean(source);
    }

    @Override
    public ActivityDetailItem.SpecListBean[] newArray(int size) {
        return new ActivityDetailItem.SpecListBean[size];
    }
}
