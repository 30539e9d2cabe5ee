/*
 * Shortens a long text to a fixed number of lines with a tappable open suffix and unfolds it on
 * demand. setOriginalText does all the measuring: it lays the text out with StaticLayout at the
 * known width and, when more than collapsedLines lines result, builds a folded text ending in
 * "..." plus the open suffix and an unfolded text ending in the close suffix, recording each one's
 * height with padding. toggle swaps between them, either directly or by animating the layout
 * height between the two recorded heights, with ExpandAnimationListener or
 * CollapseAnimationListener handed this view for the animation's events.
 */
package com.shop.xiaolancang.widget.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.expandable.CollapseAnimationListener;
import app.widget.expandable.ExpandAnimationListener;
import app.widget.expandable.ExpandableLinkMovement;
import app.widget.expandable.LinkSpan;
import app.widget.expandable.ToggleSpan;

/**
 * A text shown in at most maxLines lines, ending in "...展开" when it is longer; tapping 展开
 * shows the whole text followed by 收起 (on a line of its own when closeInNewLine is set), and
 * tapping 收起 folds it again, with a height animation when hasAnimation is set. The lines are
 * worked out for the width given to initWidth (or the view's own width once it has one).
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final String ELLIPSIS = "...";
    public static final long ANIMATION_DURATION = 300;

    /** True while the height animation runs; taps are ignored until it ends. */
    public boolean animating = false;

    private CharSequence originalText = "";
    private CharSequence collapsedText = "";
    private CharSequence expandedText = "";
    /**
     * Has no initializer, so a value given through setMaxLines while the superclass constructor
     * runs is kept: field initializers run only after super() returns. The constructor falls back
     * to 2 only while it is still 0.
     */
    private int collapsedLines;
    private int currentLines = Integer.MAX_VALUE;
    /**
     * Both include the vertical padding, so HeightAnimation can write them straight into the
     * layout height.
     */
    private int collapsedHeight;
    private int expandedHeight;
    private int initWidth;
    private boolean hasAnimation = true;
    private boolean closeInNewLine = false;
    private boolean expandable = false;
    private boolean expanded = false;
    private String openSuffix = "展开";
    private String closeSuffix = "收起";
    private int openSuffixColor = Color.parseColor("#4887FF");
    private int closeSuffixColor = Color.parseColor("#4887FF");

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (collapsedLines == 0) {
            collapsedLines = 2;
        }
        // ExpandableLinkMovement handles touches on the text, and a transparent highlight keeps a
        // tapped suffix from being painted with a highlight box.
        setMovementMethod(ExpandableLinkMovement.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** The width, in pixels, the lines are worked out for. */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /** The number of lines shown while folded. */
    @Override
    public void setMaxLines(int maxLines) {
        // Becomes the folded line count for the next setOriginalText; texts already built keep the
        // old count until then.
        this.collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        // Only stored; this class does not paint with it, it is read through getToggleColor.
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the text folded. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        animating = false;
        clearAnimation();
        ViewGroup.LayoutParams params = getLayoutParams();
        // The animation leaves a fixed pixel height in the layout params; WRAP_CONTENT lets the
        // new text take its own height.
        if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }

        // E.g. initWidth 0, view width 720 and padding 24 on each side leave 672 px per line.
        int width = (initWidth > 0 ? initWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // No width yet to measure lines against: show the folded lines without a suffix.
            expandable = false;
            setCurrentLines(this, collapsedLines);
            setText(originalText);
            return;
        }
        Layout layout = makeLayout(originalText, width);
        // Text fits: shown plain without a suffix, and expandable stays false.
        if (layout.getLineCount() <= collapsedLines) {
            expandable = false;
            setCurrentLines(this, collapsedLines);
            setText(originalText);
            return;
        }
        expandable = true;
        collapsedText = buildCollapsedText(layout, width);
        expandedText = buildExpandedText();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Measured on the finished texts, suffixes included, so the animation ends at the height
        // the swapped-in text needs.
        collapsedHeight = makeLayout(collapsedText, width).getHeight() + verticalPadding;
        expandedHeight = makeLayout(expandedText, width).getHeight() + verticalPadding;
        setCurrentLines(this, collapsedLines);
        setText(collapsedText);
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Copies the view's line spacing and font padding so line counts and heights match what
        // the TextView draws; StaticLayout.Builder needs API 23.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** The text cut to fit the folded lines together with "...展开". */
    private CharSequence buildCollapsedText(Layout layout, int width) {
        String suffix = ELLIPSIS + openSuffix;
        // Index just past the last folded line; with 2 folded lines, the end of line index 1.
        int end = layout.getLineEnd(collapsedLines - 1);
        // Trailing spaces and line breaks are dropped so "..." follows the last visible character
        // instead of starting a new line.
        CharSequence shown = trimEnd(originalText.subSequence(0, end));
        // Cuts one character per pass until text plus suffix fits in collapsedLines lines,
        // building a fresh layout each time; the concatenation is a plain String, so spans are
        // ignored while measuring. If nothing fits, shown ends empty and only the suffix is left.
        while (shown.length() > 0
                && makeLayout(shown + suffix, width).getLineCount() > collapsedLines) {
            shown = trimEnd(shown.subSequence(0, shown.length() - 1));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(shown);
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(openSuffix);
        builder.setSpan(new ToggleSpan(this), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The whole text followed by 收起. */
    private CharSequence buildExpandedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        // A newline puts the close suffix on its own line, a space keeps it right after the text.
        builder.append(closeInNewLine ? "\n" : " ");
        int start = builder.length();
        builder.append(closeSuffix);
        builder.setSpan(new LinkSpan(this), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * An all-whitespace text comes back empty.
     */
    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    private void expand() {
        // Set before any animation, so isExpanded reports the target state while it runs.
        expanded = true;
        if (!hasAnimation) {
            setExpandedLines(this, Integer.MAX_VALUE);
            setText(expandedText);
            return;
        }
        // Within this class only setOriginalText clears animating, and this path does not swap the
        // text, so ending the animation is left to ExpandAnimationListener.
        animating = true;
        Animation animation = new HeightAnimation(collapsedHeight, expandedHeight);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        startAnimation(animation);
    }

    private void collapse() {
        expanded = false;
        if (!hasAnimation) {
            setCurrentLines(this, collapsedLines);
            setText(collapsedText);
            return;
        }
        animating = true;
        Animation animation = new HeightAnimation(expandedHeight, collapsedHeight);
        animation.setAnimationListener(new CollapseAnimationListener(this));
        startAnimation(animation);
    }

    /** Unfolds a folded text and folds an unfolded one; does nothing for a short text. */
    public static void toggle(ExpandableTextView view) {
        // Ignored for a short text and mid-animation, so a second tap cannot start an animation
        // over a running one.
        if (!view.expandable || view.animating) {
            return;
        }
        if (view.expanded) {
            view.collapse();
        } else {
            view.expand();
        }
    }

    /** Shows at most lines lines. */
    public static void setCurrentLines(ExpandableTextView view, int lines) {
        view.currentLines = lines;
        view.applyLines(lines);
    }

    /** Shows at most lines lines while unfolded. */
    public static void setExpandedLines(ExpandableTextView view, int lines) {
        view.currentLines = lines;
        view.applyLines(lines);
    }

    private void applyLines(int lines) {
        // Calls TextView's setMaxLines directly; going through this class's override would also
        // overwrite collapsedLines, for example with Integer.MAX_VALUE.
        super.setMaxLines(lines);
    }

    public static int getCurrentLines(ExpandableTextView view) {
        return view.currentLines;
    }

    public static int getCollapsedLines(ExpandableTextView view) {
        return view.collapsedLines;
    }

    public static CharSequence getCollapsedText(ExpandableTextView view) {
        return view.collapsedText;
    }

    public static CharSequence getExpandedText(ExpandableTextView view) {
        return view.expandedText;
    }

    public static int getCollapsedHeight(ExpandableTextView view) {
        return view.collapsedHeight;
    }

    public static int getExpandedHeight(ExpandableTextView view) {
        return view.expandedHeight;
    }

    /** The colour of 收起. */
    public static int getLinkColor(ExpandableTextView view) {
        return view.closeSuffixColor;
    }

    /** The colour of 展开. */
    public static int getToggleColor(ExpandableTextView view) {
        return view.openSuffixColor;
    }

    /** Moves the view's height from one value to another. */
    private final class HeightAnimation extends Animation {
        private final int from;
        private final int to;

        HeightAnimation(int from, int to) {
            this.from = from;
            this.to = to;
            setDuration(ANIMATION_DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Without layout params there is nothing to resize; the animation just runs its time
            // out.
            if (params == null) {
                return;
            }
            // interpolatedTime is the elapsed fraction after the interpolator, 0 to 1; from 100 to
            // 300 at 0.5 gives 200 px.
            params.height = (int) (from + (to - from) * interpolatedTime);
            // requestLayout applies the new height on the next layout pass.
            requestLayout();
        }
    }
}
