/*
 * Shows a countdown from an inflated layout. The describe label, the day label and both separators
 * use one color, while the hour, minute and second boxes use a highlight color over a shared
 * background. Colors and the drawable are read once at construction, and the setters afterwards
 * only replace text.
 */
package com.shop.xiaolancang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.union.xlc.R;

import app.main.base.Styleable;

public class CusHomeTimeView extends LinearLayout {

    public TextView describe;
    public TextView day;
    public TextView hours;
    public TextView minute;
    public TextView second;
    public TextView splitFirst;
    public TextView splitSecond;
    public int normalColor;
    public int highlightColor;
    public Drawable background;
    /**
     * There is no Context-only constructor, so the view needs an AttributeSet, as when inflated
     * from XML.
     */
    public CusHomeTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusHomeTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // Values are copied into fields before recycle. A missing color reads as 0, which is fully
        // transparent, and a missing drawable reads as null, which leaves the three boxes without
        // a background.
        final TypedArray values = getContext().obtainStyledAttributes(attrs, Styleable.CusHomeTimeView);
        normalColor = values.getColor(0, 0);
        highlightColor = values.getColor(2, 0);
        background = values.getDrawable(1);
        values.recycle();

        inflate(context, R.layout.cus_home_countdown_time, this);

        describe = findViewById(R.id.tv_describe);
        day = findViewById(R.id.tv_day);
        splitFirst = findViewById(R.id.tv_split_first);
        splitSecond = findViewById(R.id.tv_split_second);
        hours = findViewById(R.id.tv_hours);
        minute = findViewById(R.id.tv_minute);
        second = findViewById(R.id.tv_second);

        describe.setTextColor(normalColor);
        day.setTextColor(normalColor);
        splitFirst.setTextColor(normalColor);
        splitSecond.setTextColor(normalColor);

        hours.setTextColor(highlightColor);
        minute.setTextColor(highlightColor);
        second.setTextColor(highlightColor);

        hours.setBackground(background);
        minute.setBackground(background);
        second.setBackground(background);

    }

    /**
     * Only the day gets the 天 suffix; the other setters show their string exactly as passed.
     */
    public void setDay(String dstr) {
        day.setText(dstr+"天");
    }

    public void setHours(String hstr) {
        hours.setText(hstr);
    }

    public void setMinutes(String mstr) {
        minute.setText(mstr);
    }

    public void setSecond(String sstr) {
        second.setText(sstr);
    }
}
