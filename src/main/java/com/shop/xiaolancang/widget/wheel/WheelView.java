/*
 * Shows an adapter's items as a vertical wheel that the user drags or taps to pick one. The items
 * are built into an off-screen LinearLayout column, and onDraw translates that column so the
 * current item sits in the middle band before drawing it. While a finger drags, dragOffset shifts
 * the column. onTouchEvent turns a finished drag into a whole number of items, and a tap above or
 * below the band into one step. Both go through setCurrentItem, which clamps the index and
 * notifies the listeners.
 */
package com.shop.xiaolancang.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.wheel.OnWheelChangedListener;
import app.widget.wheel.adapter.WheelViewAdapter;

/**
 * A vertical picker wheel: the adapter's items in a column with the current one in the middle
 * between two lines. Dragging moves the column and lets go on the nearest item; tapping above or
 * below the middle moves one item up or down. Every change of the current item is told to the
 * changing listeners.
 */
public class WheelView extends View {

    public static final int DEFAULT_VISIBLE_ITEMS = 5;
    public static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private LinearLayout itemsLayout;
    /**
     * Height of one item in pixels. It starts at 40 dp and becomes the first built item's measured
     * height; measuring, drawing, drag rounding and the tap bands all use it for every item.
     */
    private int itemHeight;
    /**
     * Pixels the column has been dragged since it last settled. Positive means dragged down, which
     * shows earlier items; it is reset whenever the current item is set.
     */
    private float dragOffset;
    /**
     * downY is where the gesture began, used for the slop test; lastY is the previous drag point,
     * so each move adds only its own distance.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Distance in pixels a finger must move before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // Default used until the items are built; for example, 40 dp at density 2 gives 80 px.
        itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Dropping the column makes the next measure or draw build it again from the new adapter;
        // currentItem is kept and only clamped when drawn.
        itemsLayout = null;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        // Only the measured height depends on this count, so a new layout pass is enough.
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes index (kept within the items) the current item and tells the listeners of a change. */
    public void setCurrentItem(int index) {
        int count = itemCount();
        // With no items the call is ignored: currentItem, dragOffset and the listeners are left
        // untouched.
        if (count == 0) {
            return;
        }
        // For 10 items, 12 becomes 9 and -3 becomes 0.
        int target = Math.max(0, Math.min(index, count - 1));
        dragOffset = 0;
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            // A copy is walked so a listener may add or remove listeners while being told of the
            // change.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, target);
            }
        }
        invalidate();
    }

    /** The same as setCurrentItem(index); the wheel does not animate the move. */
    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Lays the item views out in a column as wide as the wheel, to be drawn from. */
    private void buildItems(int width) {
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        int count = itemCount();
        for (int i = 0; i < count; i++) {
            // No view is passed for reuse, so each item view is made afresh; a null item is left
            // out of the column.
            View item = adapter.getItem(i, null, itemsLayout);
            if (item != null) {
                itemsLayout.addView(item, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Exact width with unspecified height lets the column be as tall as all its items
        // together, so none are cut off before drawing.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            // Only the first item's height is read, and onDraw places item i at i times this
            // height.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (adapter != null && width > 0) {
            // The column is rebuilt on each measure so new adapter content and a new width are
            // taken up; with no width yet, onDraw builds it instead.
            buildItems(width);
        }
        // Asks for room for visibleItems items plus padding: 5 items of 80 px with no padding ask
        // for 400 px, which the parent's spec may still change.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        // Rebuilt here if the adapter changed after measuring, or if the view's width differs from
        // the column's.
        if (itemsLayout == null || itemsLayout.getMeasuredWidth() != getWidth()) {
            buildItems(getWidth());
        }
        // Top of the middle band; a view 400 px high with 80 px items gives 160.
        float middleTop = (getHeight() - itemHeight) / 2f;
        // Guards against an index left over from an earlier adapter with more items; with no items
        // this yields 0.
        int current = Math.max(0, Math.min(currentItem, itemCount() - 1));
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
        // Puts the current item's top on middleTop. With middleTop 160, item 3 and 80 px items,
        // the column moves up by 80, so item 3 starts at 160; dragOffset then shifts it with the
        // finger.
        canvas.translate(0, middleTop - current * itemHeight + dragOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        // Drawn after restore, so the two lines bounding the middle band are neither clipped nor
        // moved by the drag.
        canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
        canvas.drawLine(0, middleTop + itemHeight, getWidth(), middleTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or with no items lets the touch go to other views.
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastY stays at downY until the slop is passed, so the first drag step also
                // covers the slop distance and the column catches up with the finger.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Rounds the drag to whole items: a 130 px drag down with 80 px items is
                    // 1.625, so 2, and from item 5 the wheel lands on 3. setCurrentItem clamps
                    // past either end.
                    int moved = Math.round(dragOffset / itemHeight);
                    dragOffset = 0;
                    setCurrentItem(currentItem - moved);
                } else {
                    // A tap above the middle band steps back one item, a tap below it steps
                    // forward, and a tap inside it changes nothing.
                    float middleTop = (getHeight() - itemHeight) / 2f;
                    if (event.getY() < middleTop) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > middleTop + itemHeight) {
                        setCurrentItem(currentItem + 1);
                    }
                    // Only taps report a click, so click listeners do not fire after a drag.
                    performClick();
                }
                dragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the drag without changing the item.
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
