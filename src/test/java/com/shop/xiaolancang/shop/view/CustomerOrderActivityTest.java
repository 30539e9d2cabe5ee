/*
 * Checks the shop's customer order screen. open signs in, starts the screen through
 * NavigationKt.openCustomerOrders with the tab to show, and keeps its ViewPager. tab reads the
 * order list of a page's fragment through FragmentTabAdapter. Tests count rows per tab, read their
 * text, and follow a row or its first button to the next screen.
 */
package com.shop.xiaolancang.shop.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;
import app.ui.FragmentTabAdapter;

import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders customers placed in the shop, by status. */
public class CustomerOrderActivityTest extends AppTestCase {

    private ViewPager pager;

    private RecyclerView tab(int index) {
        // Each page is a fragment held by FragmentTabAdapter, and its rootView holds the order
        // list.
        return ((FragmentTabAdapter) pager.getAdapter()).fragments.get(index).rootView.findViewById(R.id.order_list);
    }

    private CustomerOrderActivity open(int type) {
        loginAs("13800000001");
        NavigationKt.openCustomerOrders(type);
        CustomerOrderActivity screen = ShopScreens.follow(CustomerOrderActivity.class);
        pager = screen.findViewById(R.id.viewPager);
        return screen;
    }

    @Test
    public void listsTheOrdersOfEachStatusAndOpensThem() {
        open(2);
        // The type passed to openCustomerOrders is the page shown first, so 2 opens the third tab.
        assertEquals(2, pager.getCurrentItem());
        // The fake orders fill tab 0 with five rows and tabs 1 to 3 with one row each.
        await(() -> rows(tab(0)) == 5 && rows(tab(1)) == 1 && rows(tab(2)) == 1 && rows(tab(3)) == 1);
        String waiting = textOf(tab(2));
        assertTrue(waiting, waiting.contains("订单号：20240620000000202\n待发货"));
        assertTrue(waiting, waiting.contains("共2件商品\n合计:¥198.00"));

        ShopScreens.clickRow(tab(2), 0);
        assertEquals("20240620000000202", ShopScreens.started(CustomerOrderDetailActivity.class).getStringExtra("orderNo"));

        ShopScreens.clickRow(tab(3), 0);
        ShopScreens.started(CustomerOrderDetailActivity.class);
        // A shipped order's first button opens its logistics with type 0.
        tab(3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_first).performClick();
        Intent logistics = ShopScreens.started(LogisticalDetailActivity.class);
        assertEquals("20240617000000203", logistics.getStringExtra("orderNo"));
        assertEquals(0, logistics.getIntExtra("type", -1));
    }

    @Test
    public void anEmptyStatusSaysSo() {
        // The one order shown in tab 1 gets status 83 on the fake server, which leaves tab 1
        // empty.
        server.find("orders", "orderNo", "20240620100500201").put("status", 83);
        open(1);
        await(() -> ((FragmentTabAdapter) pager.getAdapter()).fragments.get(1).noContentView != null);
        View empty = ((FragmentTabAdapter) pager.getAdapter()).fragments.get(1).noContentView;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无订单", textOf(empty).trim());
        // An empty tab hides its list and shows the no-content view instead.
        assertEquals(View.GONE, tab(1).getVisibility());
    }
}
