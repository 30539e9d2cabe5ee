/*
 * Measures and places its children in rows. onMeasure walks the children to find the width of the
 * widest row and the sum of the row heights. onLayout walks them again with the same wrap rule to
 * set each child's position, so the two passes must keep that rule in step. GONE children take no
 * room in either pass, and tagMode is read in both, so a change to it shows only at the next
 * measure and layout.
 */
package com.shop.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when one no longer fits, like words
 * in a paragraph; each child keeps its margins. In tag mode only the first row is shown and the
 * children that do not fit on it are left out.
 */
public class FlowLayout extends ViewGroup {

    /** Show a single row of tags, leaving out the children that do not fit on it. */
    public boolean tagMode = false;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps, so every child goes on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Margins and this layout's padding are taken off the space offered to the child; the
            // child's margins are then added back to get the room it uses in a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The rowWidth > 0 check keeps a child wider than the row on a row of its own, rather
            // than wrapping before it forever. For example, with 300 px free and children of 120,
            // 120 and 100 px, the first row takes 240 and the third child starts a second row.
            if (rowWidth > 0 && rowWidth + childWidth > maxRowWidth) {
                if (tagMode) {
                    // Children after this point are not measured and add nothing to the size.
                    break;
                }
                usedWidth = Math.max(usedWidth, rowWidth);
                usedHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, rowWidth);
        usedHeight += rowHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        boolean rowsEnded = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // x > getPaddingLeft() mirrors rowWidth > 0 in onMeasure, so a new row starts only
            // where measuring started one.
            if (!rowsEnded && x > getPaddingLeft() && x + childWidth > maxRight) {
                if (tagMode) {
                    rowsEnded = true;
                } else {
                    x = getPaddingLeft();
                    y += rowHeight;
                    rowHeight = 0;
                }
            }
            if (rowsEnded) {
                // Left out of a tag row: laid out with no size so it is not drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The margin lies inside the child's slot, so the child is placed past it while x
            // advances by the full slot width.
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        // Only MarginLayoutParams pass, so the casts in onMeasure and onLayout hold; other params
        // are converted through generateLayoutParams(LayoutParams).
        return params instanceof MarginLayoutParams;
    }
}
