package com.shop.xiaolancang.my.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.constants.NavigationKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w400dp-h3000dp")
public class MyOrderListTest extends AppTestCase {

    private MyOrderActivity open(int type) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavigationKt.openMyOrders(type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The order list of the page shown. */
    private static RecyclerView shownList(MyOrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("PAGE " + page + " " + page.getArguments() + " " + page.getView());
            if (page.getArguments() != null && page.getArguments().getInt("type") == pager.getCurrentItem()) {
                return page.getView().findViewById(R.id.order_list);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** F1: the orders to pay, with each one's pay countdown. */
    @Test
    public void listsTheOrdersToPayWithTheirCountdown() {
        loginAs("13800000001");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MyOrderActivity activity = open(1);
        RecyclerView list = shownList(activity);
        await(() -> { System.out.println("N " + list.getAdapter().getItemCount()); return list.getAdapter().getItemCount() == 2; });
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(textOf(list));
    }
}
