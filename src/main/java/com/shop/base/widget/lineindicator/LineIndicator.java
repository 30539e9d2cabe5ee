package com.shop.base.widget.lineindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.shop.base.widget.magicindicator.MagicIndicator;

/**
 * The tab strip of the list screens: a MagicIndicator whose titles and line IndicatorBinder sets
 * up from a list of titles.
 */
public class LineIndicator extends MagicIndicator {

    public LineIndicator(Context context) {
        super(context);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
