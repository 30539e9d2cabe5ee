/*
 * Parcelable creator that rebuilds the switch button's SavedState from a Parcel, using its
 * two-argument constructor with null as the second argument, and that allocates typed arrays.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.shop.xiaolancang.widget.NewSwitchButton;

public final class SavedStateCreator implements Parcelable.Creator<NewSwitchButton.SavedState> {

  @Override
  public NewSwitchButton.SavedState createFromParcel(Parcel in) {
    return new NewSwitchButton.SavedState(in, null);
  }

  @Override
  public NewSwitchButton.SavedState[] newArray(int size) {
    return new NewSwitchButton.SavedState[size];
  }
}
