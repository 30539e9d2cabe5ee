/*
 * Paints a two-state switch itself instead of using a button drawable: onMeasure asks for 44×24 dp
 * plus padding, and onDraw reads isChecked() each time to pick the track colour and place the
 * knob. The checked flag lives in CompoundButton, whose click handling toggles it, so setChecked
 * and the colour setters only need to invalidate. SavedState carries the flag across configuration
 * changes.
 */
package com.shop.xiaolancang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import app.widget.SavedStateCreator;

/**
 * An on/off switch: a rounded track, coloured when on and grey when off, with a white knob at the
 * right when on and at the left when off. A tap toggles it and tells the
 * OnCheckedChangeListener.
 */
public class NewSwitchButton extends CompoundButton {

    public static final int DEFAULT_WIDTH_DP = 44;
    public static final int DEFAULT_HEIGHT_DP = 24;

    /**
     * One Paint serves track and knob; onDraw sets its colour right before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int checkedColor = Color.parseColor("#FF5A3C");
    private int uncheckedColor = Color.parseColor("#DDDDDD");
    private int knobColor = Color.WHITE;

    public NewSwitchButton(Context context) {
        this(context, null);
    }

    public NewSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        // Removes the default check mark and background so only onDraw's shapes appear.
        setButtonDrawable(null);
        setBackground(null);
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setUncheckedColor(int uncheckedColor) {
        this.uncheckedColor = uncheckedColor;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // super.setChecked updates the flag and calls the listener on a change; invalidate moves
        // the knob at once.
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the parent's size under EXACTLY, the smaller of wanted and allowed
        // under AT_MOST, and the wanted size when unspecified; at density 2 with no padding that
        // wanted size is 88×48 px.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // When padding leaves no area nothing is drawn, so the radius below is never zero or
        // negative.
        if (track.isEmpty()) {
            return;
        }
        float radius = track.height() / 2f;
        paint.setColor(isChecked() ? checkedColor : uncheckedColor);
        canvas.drawRoundRect(track, radius, radius, paint);

        // A twelfth of the track height but at least 1 px: a 48 px track gives radius 24, inset 4,
        // knob radius 20.
        float inset = Math.max(1f, track.height() / 12f);
        float knobRadius = radius - inset;
        float knobX = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(knobColor);
        canvas.drawCircle(knobX, track.centerY(), knobRadius, paint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.checked = isChecked();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state this class did not save goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setChecked(saved.checked);
    }

    /** The switch's state across a configuration change: whether it is on. */
    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public boolean checked;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Must mirror writeToParcel: one int, 1 for on, 0 for off.
            checked = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
