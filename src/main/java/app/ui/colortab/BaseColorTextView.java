package app.ui.colortab;

import android.content.Context;

import e.app.base.widget.indicator.navigator.common.title.ColorTitleView;

/**
 * A tab title whose colour moves between two colours as the pages scroll: startColor is the
 * selected colour (its page is current), endColor the normal one.
 */
public class BaseColorTextView extends ColorTitleView {

    public int startColor;
    public int endColor;

    public BaseColorTextView(Context context) {
        super(context);
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        endColor = normalColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        startColor = selectedColor;
    }
}
