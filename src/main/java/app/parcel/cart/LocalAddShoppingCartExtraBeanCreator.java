/*
 * Rebuilds a LocalAddShoppingCartExtraBean from a Parcel by passing it to the bean's Parcel
 * constructor. It also allocates typed arrays of the requested length, with slots starting null,
 * as Parcelable.Creator requires.
 */
package app.parcel.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;

/**
 * <p>Description : 创建 LocalAddShoppingCartExtraBean 对象的 Parcelable Creator 实现类。
 * 该类用于在 Android 系统中进行对象的序列化和反序列化操作。</p>
 */
public final class LocalAddShoppingCartExtraBeanCreator implements Parcelable.Creator<LocalAddShoppingCartExtraBean> {

    @Override
    public LocalAddShoppingCartExtraBean createFromParcel(Parcel source) {
        return new LocalAddShoppingCartExtraBean(source);
    }

    @Override
    public LocalAddShoppingCartExtraBean[] newArray(int size) {
        return new LocalAddShoppingCartExtraBean[size];
    }
}
