// Stand-in for ChipsLayoutManager: the members this app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A flow layout for chips. HORIZONTAL places items left to right and starts a new row when the
 * width is used up (scrolls vertically); VERTICAL places them top to bottom in columns (scrolls
 * horizontally). All items are laid out at once, so it suits short lists.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private final int orientation;
    private int scrollOffset;
    /** End of the content along the scroll axis, padding included. */
    private int contentEnd;

    private ChipsLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean rows = orientation != VERTICAL;
        int lineStart = rows ? getPaddingLeft() : getPaddingTop();
        int lineLimit = rows ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        int pos = lineStart;
        int line = rows ? getPaddingTop() : getPaddingLeft();
        int lineSize = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int along = rows ? width : height;
            // A size of 0 (unmeasured parent) means no limit, so everything stays on one line.
            if (pos > lineStart && lineLimit > lineStart && pos + along > lineLimit) {
                pos = lineStart;
                line += lineSize;
                lineSize = 0;
            }
            int left = rows ? pos : line;
            int top = rows ? line : pos;
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            pos += along;
            lineSize = Math.max(lineSize, rows ? height : width);
        }
        contentEnd = line + lineSize + (rows ? getPaddingBottom() : getPaddingRight());
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        if (rows) {
            offsetChildrenVertical(-scrollOffset);
        } else {
            offsetChildrenHorizontal(-scrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return orientation != VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = scrollBy(dy);
        offsetChildrenVertical(-delta);
        return delta;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = scrollBy(dx);
        offsetChildrenHorizontal(-delta);
        return delta;
    }

    private int scrollBy(int distance) {
        int target = Math.max(0, Math.min(scrollOffset + distance, maxScroll()));
        int delta = target - scrollOffset;
        scrollOffset = target;
        return delta;
    }

    private int maxScroll() {
        int visible = orientation != VERTICAL ? getHeight() : getWidth();
        return Math.max(0, contentEnd - visible);
    }

    public static class Builder {
        private int orientation = HORIZONTAL;

        /** HORIZONTAL (rows, the default) or VERTICAL (columns). */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(orientation);
        }
    }
}
