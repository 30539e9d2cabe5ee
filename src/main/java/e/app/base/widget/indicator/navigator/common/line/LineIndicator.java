/*
 * Draws one filled, rounded bar near the bottom of the view and slides it between tab titles as a
 * pager scrolls. onPositionsReady supplies the bounds of each title, and onPageScrolled supplies
 * the page index and the scroll fraction. Every setter except setRoundRadius, both of those
 * callbacks and onSizeChanged go through invalidateLine, which recomputes the shared lineRect and
 * the paint colour. onDraw only paints that cached rect. Until positions arrive, nothing is
 * computed or drawn.
 */
package e.app.base.widget.indicator.navigator.common.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.ColorEvaluator;
import e.app.base.widget.indicator.navigator.common.base.NavigatorIndicator;
import e.app.base.widget.indicator.navigator.common.base.TabPosition;

/**
 * A line along the bottom of a Navigator under the current title, sliding to the next title as
 * the pages scroll. Its width follows the mode: the whole title (MODE_MATCH_EDGE), the title's
 * text (MODE_WRAP_CONTENT) or a fixed lineWidth centred under the title (MODE_EXACTLY).
 */
public class LineIndicator extends View implements NavigatorIndicator {

    /**
     * lineLeft and lineRight compare mode against these values; any other value falls through to
     * the title's outer edges, like MODE_MATCH_EDGE.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    /**
     * When this list is empty, invalidateLine never sets a colour, so the paint keeps whatever
     * colour it last had.
     */
    private List<Integer> colors = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This rect is the cached result of invalidateLine and the only geometry onDraw uses.
     */
    private final RectF lineRect = new RectF();
    private List<TabPosition> positions = new ArrayList<>();
    /**
     * position is the page the scroll starts from; positionOffset is the fraction (0 to 1) of the
     * way toward position + 1.
     */
    private int position;
    private float positionOffset;

    public LineIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3 and 10 density-independent pixels, converted to pixels; lineWidth
        // matters only in MODE_EXACTLY.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidateLine();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidateLine();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidateLine();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        // The radius does not change lineRect, so a plain redraw is enough.
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    /** How far above the bottom edge the line is drawn. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidateLine();
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** One colour for every page, or several: page i uses colour i modulo their number. */
    public void setColors(Integer... colors) {
        // Copying into a new list means later writes to the caller's array have no effect; an
        // empty call empties the list and leaves the paint colour unchanged.
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidateLine();
    }

    @Override
    public void onPositionsReady(List<TabPosition> positions) {
        // The caller's list is kept by reference, not copied.
        this.positions = positions;
        invalidateLine();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidateLine();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void invalidateLine() {
        // With no titles there is nothing to measure; the rect keeps its last value, and onDraw
        // also skips drawing.
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        // Both indexes are clamped to the title list. On the last page, next equals current, so
        // the line stops instead of reading past the end: with 4 titles and position 3, both
        // indexes are 3.
        TabPosition current = positions.get(Math.max(0, Math.min(position, last)));
        TabPosition next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float currentLeft = lineLeft(current);
        float currentRight = lineRight(current);
        // Each edge moves linearly from the current title to the next. For example, in
        // MODE_EXACTLY with lineWidth 30, centres 100 and 220 and offset 0.5, left = 85 + (205 −
        // 85) × 0.5 = 145 and right = 175.
        lineRect.left = currentLeft + (lineLeft(next) - currentLeft) * positionOffset;
        lineRect.right = currentRight + (lineRight(next) - currentRight) * positionOffset;
        // The bottom depends on the view height, which is why onSizeChanged recomputes the rect.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        if (!colors.isEmpty()) {
            // Pages cycle through the colours: with 2 colours and position 3, the current colour
            // is index 1 and the next is index 0. The paint takes the colour ColorEvaluator gives
            // for positionOffset between the two.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ColorEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        invalidate();
    }

    private float lineLeft(TabPosition tab) {
        if (mode == MODE_WRAP_CONTENT) {
            return tab.contentLeft;
        } else if (mode == MODE_EXACTLY) {
            // The line is lineWidth wide, centred on the title's centre.
            return tab.centerX() - lineWidth / 2;
        }
        return tab.left;
    }

    private float lineRight(TabPosition tab) {
        if (mode == MODE_WRAP_CONTENT) {
            return tab.contentRight;
        } else if (mode == MODE_EXACTLY) {
            return tab.centerX() + lineWidth / 2;
        }
        return tab.right;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidateLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty rect, such as a zero-width line in MODE_EXACTLY, is skipped.
        if (positions.isEmpty() || lineRect.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
