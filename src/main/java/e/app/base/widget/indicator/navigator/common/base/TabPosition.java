package e.app.base.widget.indicator.navigator.common.base;

/**
 * Where one tab title sits in the navigator, in pixels: its bounds, and the left and right edges
 * of its text.
 */
public class TabPosition {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int contentWidth() {
        return contentRight - contentLeft;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
