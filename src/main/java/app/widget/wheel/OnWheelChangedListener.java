package app.widget.wheel;

import com.shop.xiaolancang.widget.wheel.WheelView;

/**
 * Told when a wheel's current item changed, with the old and the new index.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
