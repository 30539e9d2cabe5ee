package app.parcel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.home.HomeCategory;

/**
 * <p>Description : Parcelable.Creator 的 HomeCategory 实现类。该类负责根据 Parcel 数据对象，
 * 创建和初始化 {@link HomeCategory} 类型的实例。
 * <p>
 * 主要用于支持 Parcelable 接口中的对象序列化支持，以便在组件间传递 HomeCategory 对象。</p>
 */
public final class HomeCategoryCreator implements Parcelable.Creator<HomeCategory> {

    @Override
    public HomeCategory createFromParcel(Parcel source) {
        // The Parcel constructor must read fields in the order writeToParcel wrote them.
        return new HomeCategory(source);
    }

    @Override
    public HomeCategory[] newArray(int size) {
        // Elements start as null.
        return new HomeCategory[size];
    }
}
