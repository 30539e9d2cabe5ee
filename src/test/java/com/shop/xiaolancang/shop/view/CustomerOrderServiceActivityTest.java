/*
 * Drives the shop's refund list from login through its tabbed pager and status drop-down to one
 * refund's detail. The pager's adapter holds one fragment per status, each with its own order
 * list. Each tab loads on its own, so the test waits for all three to settle before it reads any
 * text. The drop-down then switches the pager's page, and a row click starts the detail screen.
 */
package com.shop.xiaolancang.shop.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;
import app.ui.BaseFragment;
import app.ui.FragmentTabAdapter;

import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The refunds customers asked for on the shop's orders, by status, with the status drop-down. */
public class CustomerOrderServiceActivityTest extends AppTestCase {

    @Test
    public void listsTheRefundsByStatusAndOpensOne() {
        loginAs("13800000001");
        NavigationKt.openCustomerOrderService();
        CustomerOrderServiceActivity screen = ShopScreens.follow(CustomerOrderServiceActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The fragments are reached through the adapter's list, so index 0 is the all-refunds tab
        // and index 1 is the to-review tab.
        java.util.List<BaseFragment> tabs = ((FragmentTabAdapter) pager.getAdapter()).fragments;
        RecyclerView all = tabs.get(0).rootView.findViewById(R.id.order_list);
        RecyclerView toReview = tabs.get(1).rootView.findViewById(R.id.order_list);
        // All three conditions are joined because the tabs answer in any order. The third tab
        // counts as loaded once its empty view has been made, since it gets no rows.
        await(() -> rows(all) == 1 && rows(toReview) == 1 && tabs.get(2).noContentView != null);
        String shown = textOf(all);
        assertTrue(shown, shown.contains("订单号：20240606000000204\n待平台审核"));
        assertTrue(shown, shown.contains("共1件商品\n合计:¥174.00"));
        // no refund of the shop waits for the buyer's parcel
        assertEquals("暂无订单", textOf(tabs.get(2).noContentView).trim());

        // The drop-down shows as a dialog. Idling lets it appear before ShadowDialog is asked for
        // the latest one.
        screen.findViewById(R.id.rl_down).performClick();
        ShopScreens.idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(6, rows(choices));
        // Choosing row 3 of the six choices must move the pager to page 3, so choice index and
        // page index line up here.
        ShopScreens.clickRow(choices, 3);
        assertEquals(3, pager.getCurrentItem());

        // The row's extra is the refund number, not the order number shown in the row's text.
        ShopScreens.clickRow(all, 0);
        assertEquals("R20240612120000006",
                ShopScreens.started(CustomerReturnOrderDetailActivity.class).getStringExtra("returnNo"));
    }
}
