/*
 * Builds its tabs in code from a list of TabMenuItem: setItems makes one TabHolder per item, in
 * the same order as the items list, and ends by choosing the first tab. selectTab is the one place
 * that changes the chosen tab; taps, setItems and outside callers all go through it, so the
 * highlight, selectedIndex and the listener stay in step. Badges are set per tab and do not depend
 * on which tab is chosen.
 */
package com.shop.base.widget.bottomnav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one tab per TabMenuItem, each an icon over a title, sharing the width
 * equally. The chosen tab shows its selected icon and colour, and the listener is told its index
 * whenever another tab is chosen (by a tap or by selectTab). A tab can carry a red badge.
 */
public class BottomNavigation extends LinearLayout {

    /** Told the index of the tab that was chosen. */
    public interface OnItemChooseListener {
        /**
         * Called after the tabs are redrawn, including for the first tab chosen by setItems, so a
         * listener set before setItems hears index 0.
         */
        void onItemChoose(int index);
    }

    /** One tab: its icon when not chosen, its icon when chosen, and its title. */
    public static class TabMenuItem {
        public final int normalIcon;
        public final int selectedIcon;
        public final String title;

        public TabMenuItem(int normalIcon, int selectedIcon, String title) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.title = title;
        }
    }

    public static final int NORMAL_COLOR = Color.parseColor("#4A4A4A");
    public static final int SELECTED_COLOR = Color.parseColor("#FF5A3C");

    private final List<TabMenuItem> items = new ArrayList<>();
    private final List<TabHolder> tabs = new ArrayList<>();
    private OnItemChooseListener listener;
    /**
     * -1 means no tab is chosen, which is the state while the bar is empty.
     */
    private int selectedIndex = -1;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Builds the tabs and chooses the first one. */
    public void setItems(List<TabMenuItem> menuItems) {
        removeAllViews();
        items.clear();
        tabs.clear();
        // Reset before building, so the closing selectTab(0) is not skipped as a repeat when tab 0
        // was chosen before.
        selectedIndex = -1;
        // A null list leaves the bar empty, and the listener is not called.
        if (menuItems == null) {
            return;
        }
        items.addAll(menuItems);
        for (int i = 0; i < items.size(); i++) {
            TabHolder tab = new TabHolder(getContext(), items.get(i));
            final int index = i;
            tab.root.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives each tab an equal share: four tabs on a 1080 px bar get
            // 270 px each.
            addView(tab.root, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (!items.isEmpty()) {
            selectTab(0);
        }
    }

    /** Chooses the tab at index; choosing the tab already chosen changes nothing. */
    public void selectTab(int index) {
        // Out-of-range indexes and a repeat of the chosen tab are ignored, without calling the
        // listener.
        if (index < 0 || index >= tabs.size() || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onItemChoose(index);
        }
    }

    /** Shows a red badge on the tab at index: a dot for 1, the number above 1, nothing for 0. */
    public void setTabBadge(int index, int count) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        tabs.get(index).setBadge(count);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, 24 dp gives 66 px and 14 dp gives 38.5 +
        // 0.5, so 39 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An inner class so it can use dp; it keeps the views of one tab so that selection and badges
     * can change them later.
     */
    private final class TabHolder {
        final LinearLayout root;
        final ImageView icon;
        final TextView title;
        final TextView badge;
        final TabMenuItem item;

        TabHolder(Context context, TabMenuItem item) {
            this.item = item;
            root = new LinearLayout(context);
            root.setOrientation(VERTICAL);
            root.setGravity(Gravity.CENTER);

            FrameLayout iconFrame = new FrameLayout(context);
            icon = new ImageView(context);
            icon.setImageResource(item.normalIcon);
            // The 24 dp icon sits centred in a 34 x 26 dp frame, which leaves the corners free for
            // the badge at the top end.
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));

            badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable badgeShape = new GradientDrawable();
            badgeShape.setShape(GradientDrawable.OVAL);
            badgeShape.setColor(Color.RED);
            badge.setBackground(badgeShape);
            badge.setVisibility(View.GONE);
            iconFrame.addView(badge, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));

            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(dp(34), dp(26));
            root.addView(iconFrame, frameParams);

            title = new TextView(context);
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setTextColor(NORMAL_COLOR);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setSelected(boolean selected) {
            // Also sets the root's selected state, so any state-list drawable on the tab follows
            // the choice.
            root.setSelected(selected);
            icon.setImageResource(selected ? item.selectedIcon : item.normalIcon);
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }

        void setBadge(int count) {
            if (count <= 0) {
                badge.setVisibility(View.GONE);
                return;
            }
            // These are the FrameLayout params given when the badge was added to the icon frame,
            // so the cast holds.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
            int size = count > 1 ? dp(14) : dp(8);
            params.width = size;
            params.height = size;
            badge.setLayoutParams(params);
            // The text is cleared for a count of 1, so a number from an earlier call does not stay
            // inside the dot.
            badge.setText(count > 1 ? String.valueOf(count) : "");
            badge.setVisibility(View.VISIBLE);
        }
    }
}
