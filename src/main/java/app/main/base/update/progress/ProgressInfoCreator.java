package app.main.base.update.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.updata.model.ProgressInfo;

/**
 * Rebuilds a download's ProgressInfo from a parcel, in the order ProgressInfo writes it.
 */
public final class ProgressInfoCreator implements Parcelable.Creator<ProgressInfo> {

    @Override
    public ProgressInfo createFromParcel(Parcel in) {
        return new ProgressInfo(in);
    }

    @Override
    public ProgressInfo[] newArray(int size) {
        return new ProgressInfo[size];
    }
}
