// Stand-in for hjq Toast 8.x: the members this app calls.
package com.hjq.toast.style;

import android.content.Context;

import com.hjq.toast.IToastStyle;

/** White text on a translucent black rounded background. */
public class ToastBlackStyle implements IToastStyle {

    private final float density;

    public ToastBlackStyle(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public float getCornerRadius() {
        return 8 * density;
    }
}
