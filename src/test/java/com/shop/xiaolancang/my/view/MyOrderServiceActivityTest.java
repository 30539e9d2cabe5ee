/*
 * Drives the refund list screen through the app's navigation call and checks it against the test
 * server's records for two logged-in accounts. open returns the opened activity. listOf returns
 * one tab's refund list, and it waits until that tab's page has a view, because the pager can be
 * showing before the page exists. One test switches the status from the drop-down, checks which
 * pager item is shown, and checks the detail intent a row starts. Another expects the empty state,
 * and the last revokes an application from its row and checks both the server record and the row.
 */
package com.shop.xiaolancang.my.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.constants.NavigationKt;
import app.ui.FragmentTabAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My refunds by status, with the status drop-down; revoking an application from its row. */
public class MyOrderServiceActivityTest extends ScreenTestCase {

    /**
     * The screen is reached through the same navigation function the app uses, so the intent
     * carries whatever extras that call sets.
     */
    private static MyOrderServiceActivity open() {
        NavigationKt.openMyOrderService();
        return opened(MyOrderServiceActivity.class);
    }

    /** The refund list of the tab at that index, once its page is made. */
    private static RecyclerView listOf(MyOrderServiceActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // getItem gives the fragment for that tab index; reading order_list before the page has a
        // view would throw a NullPointerException, hence the await that follows.
        Fragment page = ((FragmentTabAdapter) pager.getAdapter()).getItem(tab);
        await(() -> page.getView() != null);
        return page.getView().findViewById(R.id.order_list);
    }

    @Test
    public void listsMyRefundsAndSwitchesTheStatusFromTheDropDown() {
        loginAs("13800000001");
        MyOrderServiceActivity activity = open();
        RecyclerView all = listOf(activity, 0);
        // Five refunds are expected for this account, and waiting for the count makes sure row 0
        // is bound before its text is read.
        await(() -> all.getAdapter().getItemCount() == 5);
        String first = textOf(row(all, 0));
        assertTrue(first, first.contains("订单号：20240619101000104") && first.contains("待平台审核")
                && first.contains("仅退款") && first.contains("合计:¥99.00") && first.contains("撤销申请"));

        // The drop-down options follow the tab order, so choosing option row 2 must move the pager
        // to item 2, whose list holds the single refund awaiting the buyer's return.
        activity.findViewById(R.id.rl_down).performClick();
        RecyclerView options = popup().findViewById(R.id.rv);
        row(options, 2).performClick();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView waiting = listOf(activity, 2);
        await(() -> waiting.getAdapter().getItemCount() == 1);
        String row = textOf(row(waiting, 0));
        assertTrue(row, row.contains("待买家退货") && row.contains("退货退款") && row.contains("填写物流"));

        // Clicking the row starts the detail screen keyed by the refund's returnNo extra, not by
        // the order number shown in the row.
        row(waiting, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyReturnOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R20240610120000002", detail.getStringExtra("returnNo"));
    }

    @Test
    public void showsNoContentWithoutRefunds() {
        loginAs("13800000003");
        MyOrderServiceActivity activity = open();
        RecyclerView all = listOf(activity, 0);
        // With no refunds the list turns GONE and the empty-state text sits elsewhere on the
        // activity, so the check reads the whole activity's text.
        await(() -> all.getVisibility() == View.GONE);
        assertTrue(textOf(activity), textOf(activity).contains("暂无订单"));
    }

    @Test
    public void revokesAnApplicationFromItsRow() {
        loginAs("13800000001");
        MyOrderServiceActivity activity = open();
        RecyclerView all = listOf(activity, 0);
        await(() -> all.getAdapter().getItemCount() == 5);
        row(all, 0).findViewById(R.id.tv_btn_first).performClick();
        assertTrue(textOf(popup()).contains("确定取消？"));
        popup().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();

        // Neither the server status (90) nor the row's closed label holds right after the confirm
        // click, so both are awaited before the toast and the reviewer note are checked.
        await(() -> server.find("orderReturns", "returnNo", "R20240619120000001").getIntValue("status") == 90);
        await(() -> textOf(row(all, 0)).contains("退款关闭"));
        assertEquals("撤销申请成功", toast());
        assertEquals("买家已撤销申请", server.find("orderReturns", "returnNo", "R20240619120000001").getString("reviewerCheck"));
    }
}
