/*
 * setImageUrls drives a full rebuild. It stops the timer, copies the list, passes whether there
 * are two or more images to setAbleScroll, sets a new BannerAdapter, moves to the first real page,
 * rebuilds the dots and restarts the timer. playTask moves forward one page and posts itself
 * again. The page listener recolours the dots on each selection and, once scrolling settles, moves
 * off the end copies. Touches, attaching to and detaching from the window, and setAutoPlay all
 * stop or restart the timer through startPlay and stopPlay.
 */
package com.example.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel with a row of dots for the current image. With more than one image it loops:
 * the pages are the last image, every image, then the first image again, and the pager jumps back
 * to the real page when it reaches either copy, so a click reports the page position 1 to n. A
 * single image is one page at position 0 that does not swipe. With auto play on, it moves to the
 * next image every delay while it is shown and not touched.
 */
public class AutoBanner extends FrameLayout {

    /** Loads one image url into one page. */
    public interface BannerImageLoader {
        /**
         * Called from instantiateItem each time the pager creates a page, including the two end
         * copies.
         */
        void displayImage(Context context, ImageView imageView, String path);
    }

    /** Told the page position of a tapped image (see the class comment). */
    public interface OnBannerClickListener {
        /**
         * Real pages report 1 to n, so subtract 1 to get the image index. A tap on an end copy
         * before the jump would report 0 or n+1.
         */
        void onBannerClick(int position);
    }

    /**
     * Milliseconds between automatic moves, used until setDelayTime changes it.
     */
    public static final long DEFAULT_DELAY = 3000;

    private final AutoBannerViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<String> imageUrls = new ArrayList<>();
    private BannerImageLoader imageLoader;
    private OnBannerClickListener clickListener;
    private boolean autoPlay;
    private long delayTime = DEFAULT_DELAY;

    /**
     * Checks the conditions again on each run, so a task already posted stops by itself once there
     * is one image or autoPlay is off.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (imageUrls.size() > 1 && autoPlay) {
                // Always moves one page forward. From the last real page this lands on the copy of
                // the first image, and jumpFromCopy then moves to page 1 once scrolling is idle.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                // Posting itself again keeps playing going. Each delay counts from this move, not
                // from when the animation ends.
                postDelayed(this, delayTime);
            }
        }
    };

    public AutoBanner(Context context) {
        this(context, null);
    }

    public AutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new AutoBannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        int padding = dp(8);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        // Added after the pager, so the dots are drawn over the images.
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the page to its image, so an end copy lights the same dot as its real page.
                updateIndicator(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumping only when idle lets the animation onto a copy finish before the silent
                // move, so the loop looks seamless.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    /** Where the dots sit along the bottom edge (Gravity.LEFT, CENTER or RIGHT). */
    public void setGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // Only the horizontal bits of gravity are kept, and bottom is always added. When there are
        // no horizontal bits, as with Gravity.TOP, the dots stay centred.
        params.gravity = Gravity.BOTTOM | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        indicatorLayout.setLayoutParams(params);
    }

    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViewClick(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Restarts the countdown from now. With autoPlay false, startPlay posts nothing, so
        // playing stops.
        stopPlay();
        startPlay();
    }

    /** Shows these images from the first one. */
    public void setImageUrls(List<String> urls) {
        stopPlay();
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        viewPager.setAbleScroll(imageUrls.size() > 1);
        // A new adapter makes the pager drop its old pages and read pageCount again.
        viewPager.setAdapter(new BannerAdapter());
        // Page 1 is the first real image when looping, and a single image sits at page 0.
        viewPager.setCurrentItem(imageUrls.size() > 1 ? 1 : 0, false);
        buildIndicator();
        startPlay();
    }

    /**
     * Returns the list the pager reads from, not a copy.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The number of pages, with the two copies when the images loop. */
    private int pageCount() {
        int size = imageUrls.size();
        // Adds two pages for the copies: 3 images give 5 pages (copy of the third, the three
        // images, copy of the first).
        return size > 1 ? size + 2 : size;
    }

    private int toRealIndex(int position) {
        int size = imageUrls.size();
        if (size <= 1) {
            return 0;
        }
        // Page p shows image (p-1) mod size. With size 3, page 0 gives -1, which Java's % keeps
        // negative, so size is added to give 2; page 4 gives 3 % 3 = 0.
        int index = (position - 1) % size;
        return index < 0 ? index + size : index;
    }

    /** On the copies at either end, moves without animation to the real page they show. */
    private void jumpFromCopy() {
        int size = imageUrls.size();
        if (size <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Page 0 copies the last image, whose real page is size, and page size+1 copies the first
        // image, whose real page is 1. With 3 images, page 0 goes to 3 and page 4 goes to 1.
        if (current == 0) {
            viewPager.setCurrentItem(size, false);
        } else if (current == size + 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // No dots for zero or one image.
        if (imageUrls.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        // The new dots have no colour yet, so they are coloured here for the page that is already
        // current.
        updateIndicator(toRealIndex(viewPager.getCurrentItem()));
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Each dot gets its own drawable: the selected dot is opaque white, and the rest are
            // white at alpha 0x80 of 0xFF.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(shape);
        }
    }

    private void startPlay() {
        // Removing first keeps at most one playTask pending, so repeated calls do not speed up
        // playing.
        removeCallbacks(playTask);
        if (autoPlay && imageUrls.size() > 1) {
            postDelayed(playTask, delayTime);
        }
    }

    private void stopPlay() {
        removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down pauses auto play, and lifting or cancelling restarts the full delay. The
        // event is still passed on, so the pager can swipe and images can be tapped.
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Plays only while attached. The task is removed on detach, so it does not keep running
        // off screen.
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Converts dp to px, rounded to the nearest: 6dp at density 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private final class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The copies at either end load the same url as their real page, through toRealIndex.
            String url = imageUrls.get(toRealIndex(position));
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), imageView, url);
            }
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added when the pager no longer keeps that
            // page.
            container.removeView((View) object);
        }
    }
}
