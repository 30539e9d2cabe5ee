/*
 * A centred, single-line, ellipsized text tab that shows selectedColor when its page is entered
 * and normalColor when it is left; both scroll-progress callbacks do nothing, so the colour jumps
 * instead of fading.
 */
package e.app.base.widget.indicator.navigator.common.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import e.app.base.widget.indicator.navigator.common.base.TitleView;

/**
 * A text tab title in two colours: the selected colour while its page is current, the normal
 * colour otherwise.
 */
public class ColorTitleView extends AppCompatTextView implements TitleView {

    protected int normalColor;
    protected int selectedColor;

    public ColorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Ten density-independent pixels of horizontal padding, truncated to whole pixels: at
        // density 2.75 this gives 27.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal colour is shown at once, while setSelectedColor only stores its value until
        // the next onPageEnter.
        setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onPageEnter(int enter, int total) {
        setTextColor(selectedColor);
    }

    @Override
    public void onPageLeave(int leave, int total) {
        setTextColor(normalColor);
    }

    @Override
    public void onEnterScroll(int enter, int total, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeaveScroll(int leave, int total, float leavePercent, boolean leftToRight) {
    }
}
