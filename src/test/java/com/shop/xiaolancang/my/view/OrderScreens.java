/*
 * Collects view lookups shared by the order screen tests: reaching the Mine tab, building the
 * screen an activity started, finding the order page the pager shows, and picking a row or a
 * labelled button. idle, started and startedForResult pass straight through to the shopping-cart
 * Screens helpers, and follow is built on started. Lookups that find nothing end in an
 * AssertionError that names what was sought.
 */
package com.shop.xiaolancang.my.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.shoppingcart.view.Screens;
import com.union.xlc.R;

import org.robolectric.Robolectric;

import app.myorder.ui.MineFragment;
import app.myorder.ui.MyOrderFragment;

/** Ways into the order screens, for the order tests. */
final class OrderScreens {

    private OrderScreens() {
    }

    static void idle() {
        Screens.idle();
    }

    /** The main screen on its Mine tab. */
    static View mineTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.navigation_bottom_menu)).getChildAt(3).performClick();
        // The bottom menu's child 3 is its fourth tab, and idling lets that click's fragment
        // change run before getFragments is scanned.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return fragment.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    static Intent started(Class<? extends Activity> type) {
        return Screens.started(type);
    }

    static Intent startedForResult(Activity activity, Class<? extends Activity> type) {
        return Screens.startedForResult(activity, type);
    }

    /** The screen of that class started last, built and shown. */
    static <T extends Activity> T follow(Class<T> type) {
        // A fresh instance is built from the intent that started returns, so the screen gets the
        // extras the app put on it, and setup takes it through to resumed.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The page of the order tabs now shown. */
    static MyOrderFragment shownPage(MyOrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Each order page carries its tab index as the "type" argument, so the shown page is
            // the one whose type equals the current item; for example, item 2 matches the fragment
            // created with type 2.
            if (page instanceof MyOrderFragment && page.getArguments().getInt("type") == pager.getCurrentItem()) {
                return (MyOrderFragment) page;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    static RecyclerView orderList(MyOrderActivity activity) {
        return shownPage(activity).getView().findViewById(R.id.order_list);
    }

    /** The row of the list at that position. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out row, so
        // an off-screen position ends in a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible button among a row's three with that label. */
    static View button(View row, int[] ids, String label) {
        for (int id : ids) {
            View view = row.findViewById(id);
            // Hidden buttons are skipped, so a row reusing a label across its buttons yields only
            // the visible one, and labels are compared after trimming.
            if (view.getVisibility() == View.VISIBLE && com.union.xlc.AppTestCase.textOf(view).trim().equals(label)) return view;
        }
        throw new AssertionError("no button " + label + " in\n" + com.union.xlc.AppTestCase.textOf(row));
    }
}
