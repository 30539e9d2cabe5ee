/*
 * Builds and drives a tab strip: a HorizontalScrollView holding a row of the adapter's title
 * views, with the adapter's indicator laid over them. Nothing is built until
 * onAttachToMagicIndicator sets attached; after that, init rebuilds everything whenever the
 * adapter, its data or the adjust mode changes. Each layout pass records every title's bounds and
 * text edges into positions and hands them to the indicator. Page callbacks update currentIndex,
 * the titles' enter and leave states, the indicator and the scroll offset. While the pager is
 * idle, onPageSelected and onLayout replay a scroll at offset 0 to put everything in place.
 */
package e.app.base.widget.indicator.navigator.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import e.app.base.widget.indicator.navigator.common.base.NavigatorAdapter;
import e.app.base.widget.indicator.navigator.common.base.NavigatorIndicator;
import e.app.base.widget.indicator.navigator.common.base.TabPosition;
import e.app.base.widget.indicator.navigator.common.base.TitleView;

/**
 * A horizontal strip of tab titles from a NavigatorAdapter, with the adapter's indicator drawn
 * over them. In adjust mode the titles share the width equally; otherwise each title takes its
 * own width and the strip scrolls to keep the current title in the middle. A MagicIndicator shows
 * it and passes it the page changes.
 */
public class Navigator extends FrameLayout {

    private NavigatorAdapter adapter;
    private boolean adjustMode;
    /**
     * init runs only while this is true; changes made before attaching are taken up by
     * onAttachToMagicIndicator.
     */
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private NavigatorIndicator indicator;
    /**
     * One entry per title, refilled in place on each layout. The same list instance goes to the
     * indicator, and scrollToTitle reads the title centres from it.
     */
    private final List<TabPosition> positions = new ArrayList<>();

    private int currentIndex;
    /**
     * While the pager is not idle, onLayout and onPageSelected leave positioning to the scroll
     * callbacks.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Previous position plus offset, compared with the next value to tell the scroll direction.
     */
    private float lastScrollPosition;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                // Data changes before attaching are ignored here, because the build on attach
                // reads the adapter at that time.
                init();
            }
        }
    };

    public Navigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; notifyDataSetChanged is the way to
        // refresh it.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            // Once replaced, the old adapter's changes no longer reach this navigator.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** True: the titles share the width equally. False (the default): the strip scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) {
            init();
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The title at index, or null when there is none. */
    public TitleView getTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        // Every child of titleContainer came from the adapter's getTitleView, so the cast holds.
        return (TitleView) titleContainer.getChildAt(index);
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        // Only the flag is cleared. Built views stay, but later adapter or mode changes are not
        // applied until the navigator is attached again.
        attached = false;
    }

    /** Builds the titles and the indicator from the adapter. */
    private void init() {
        // Everything is thrown away and made again, so title views keep no state across a rebuild
        // apart from what onPageSelected sets.
        removeAllViews();
        positions.clear();
        indicator = null;
        titleContainer = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to at least the strip's width. In adjust mode, with
        // zero width and weight 1 per title, this splits the width equally: 4 titles on 400 px get
        // 100 px each.
        scrollView.setFillViewport(true);

        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // In scroll mode, wrap content lets the row grow wider than the strip so it can scroll.
        int containerWidth = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        content.addView(titleContainer, new LayoutParams(containerWidth, LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }

        indicator = adapter.getIndicator(context);
        // Added after the titles so it is drawn over them; an indicator that is not a View still
        // gets the callbacks but adds nothing to draw here.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scrollView.addView(content, new LayoutParams(containerWidth, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Keeps the index inside the new titles: with 3 titles an index of 5 becomes 2, and with
        // none it becomes 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        // Applies the selected and unselected states to the fresh titles.
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Title bounds are only known after layout, so positions are measured here.
        measurePositions();
        if (indicator != null) {
            indicator.onPositionsReady(positions);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Places the indicator and the scroll for the current title at rest, now that
            // positions exist.
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    private void measurePositions() {
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            TabPosition position = new TabPosition();
            // Bounds are relative to titleContainer, which sits at the content's origin, so they
            // are also the scroll view's content coordinates.
            position.left = title.getLeft();
            position.top = title.getTop();
            position.right = title.getRight();
            position.bottom = title.getBottom();
            position.contentLeft = position.left;
            position.contentRight = position.right;
            if (title instanceof TextView) {
                // The title text is centred, so its edges lie half its width either side of the
                // middle.
                TextView textView = (TextView) title;
                Paint paint = textView.getPaint();
                int textWidth = (int) paint.measureText(textView.getText().toString());
                int middle = position.centerX();
                // A title 0 to 200 px wide with text 80 px wide gets content edges 60 and 140;
                // text wider than its title is cut to the title's bounds.
                position.contentLeft = Math.max(position.left, middle - textWidth / 2);
                position.contentRight = Math.min(position.right, middle + textWidth / 2);
            }
            positions.add(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int total = titleContainer.getChildCount();
        if (total == 0) {
            return;
        }
        float scrollPosition = position + positionOffset;
        // Page 2 at offset 0.3 gives 2.3; a value equal to or larger than the last one counts as
        // left to right.
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        // The current title fades out as the next one fades in; every other title stays out.
        for (int i = 0; i < total; i++) {
            TitleView title = (TitleView) titleContainer.getChildAt(i);
            // At offset 0.3 title 2 is 0.3 of the way out and title 3 is 0.3 of the way in.
            if (i == position) {
                title.onLeaveScroll(i, total, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnterScroll(i, total, positionOffset, leftToRight);
            } else {
                title.onLeaveScroll(i, total, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    /** Keeps the title being scrolled to in the middle of a scrolling strip. */
    private void scrollToTitle(int position, float positionOffset) {
        if (adjustMode || scrollView == null || positions.isEmpty()) {
            return;
        }
        // Clamped so the last page, or positions from an older layout, do not index past the end
        // of the list.
        int current = Math.min(position, positions.size() - 1);
        int next = Math.min(position + 1, positions.size() - 1);
        // Interpolates between the two centres: centres 100 and 300 at offset 0.25 give 150, and
        // in a 200 px strip that scrolls to 50. HorizontalScrollView keeps the scroll within its
        // content.
        float centre = positions.get(current).centerX()
                + (positions.get(next).centerX() - positions.get(current).centerX()) * positionOffset;
        scrollView.scrollTo((int) (centre - getWidth() / 2f), 0);
    }

    public void onPageSelected(int position) {
        // Stored before the null check so a selection made before the titles exist is used when
        // init builds them.
        currentIndex = position;
        if (titleContainer == null) {
            return;
        }
        int total = titleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            TitleView title = (TitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onPageEnter(i, total);
            } else {
                title.onPageLeave(i, total);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // A jump made without scrolling brings no scroll callbacks, so the strip is set here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Saved so onLayout and onPageSelected reposition only while the pager is idle.
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
