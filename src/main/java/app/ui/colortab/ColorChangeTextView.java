/*
 * Changes the text color as the user scrolls between tabs. Leaving a page calls
 * ColorEvaluator.evaluate with startColor then endColor, and entering calls it with the two
 * swapped, each using the scroll fraction. Whole-page leave and enter events do nothing.
 */
package app.ui.colortab;

import android.content.Context;

import app.ui.ColorEvaluator;

public class ColorChangeTextView extends BaseColorTextView {
    public ColorChangeTextView(Context context) {
        super(context);
    }

    @Override
    public void onLeaveScroll(int leave, int total, float leavePercent, boolean leftToRight) {
        int evaluate = ColorEvaluator.evaluate(leavePercent, startColor, endColor);
        setTextColor(evaluate);
    }

    @Override
    public void onEnterScroll(int enter, int total, float enterPercent, boolean leftToRight) {
        int evaluate = ColorEvaluator.evaluate(enterPercent, endColor, startColor);
        setTextColor(evaluate);
    }

    @Override
    public void onPageLeave(int leave, int total) {

    }

    @Override
    public void onPageEnter(int enter, int total) {

    }
}
