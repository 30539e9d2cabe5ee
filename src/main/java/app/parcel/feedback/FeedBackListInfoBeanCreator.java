package app.parcel.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean;

/**
 * <p>Description : FeedBackListInfoBean 的 Parcelable.Creator 实现</p>
 * <p>
 * 提供从 Parcel 创建 FeedBackListInfoBean 对象的逻辑，
 * 并返回一个指定大小的数组以支持 Parcelable 的序列化和反序列化
 */
public final class FeedBackListInfoBeanCreator implements Parcelable.Creator<FeedBackListInfoBean> {

    @Override
    public FeedBackListInfoBean createFromParcel(Parcel source) {
        // The bean's Parcel constructor must read fields in the same order its writeToParcel wrote
        // them.
        return new FeedBackListInfoBean(source);
    }

    @Override
    public FeedBackListInfoBean[] newArray(int size) {
        // Elements start as null.
        return new FeedBackListInfoBean[size];
    }
}
