/*
 * Opens a customer's refund detail screen and checks what it shows, copies and opens. The open
 * helper logs in, navigates by refund number and waits until the screen holds the loaded refund.
 * The test can edit the server's refund row before calling open, and the screen then shows the
 * edited status and review. Each test calls open once, after any such edit.
 */
package com.shop.xiaolancang.shop.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer's refund on a shop order in detail. */
public class CustomerReturnOrderDetailActivityTest extends AppTestCase {

    /**
     * Callers must change server data before calling this, because the request is sent while the
     * screen is being opened.
     */
    private CustomerReturnOrderDetailActivity open() {
        loginAs("13800000001");
        NavigationKt.openCustomerReturnOrderDetail("R20240612120000006");
        CustomerReturnOrderDetailActivity screen = ShopScreens.follow(CustomerReturnOrderDetailActivity.class);
        // The screen has loaded only once it holds a refund object, and only then is its text
        // complete.
        await(() -> screen.getReturnOrderInfo() != null);
        return screen;
    }

    @Test
    public void showsTheRefundCopiesItsNumberAndAsksService() {
        CustomerReturnOrderDetailActivity screen = open();
        String shown = textOf(screen);
        assertTrue(shown, shown.contains("待平台审核\n您的退款申请已提交，请等待平台审核"));
        assertTrue(shown, shown.contains("退货退款"));
        assertTrue(shown, shown.contains("收到商品破损"));
        assertTrue(shown, shown.contains("¥174.00"));
        assertTrue(shown, shown.contains("R20240612120000006"));
        assertTrue(shown, shown.contains("20240606000000204"));
        // For a refund still under review, the service-feedback line stays hidden. The second test
        // shows it once the review is done.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_my_service_feed).getVisibility());

        screen.findViewById(R.id.tv_copy_return_order_no).performClick();
        // The copy button writes the refund number as the first item of the system clipboard's
        // primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("R20240612120000006", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShopScreens.toast());

        // Asking service only has to start the customer-service message screen. started fails the
        // test if that screen does not start.
        screen.findViewById(R.id.tv_ask_service).performClick();
        ShopScreens.started(ServiceMessageActivity.class);
    }

    @Test
    public void aReviewedRefundShowsTheReview() {
        // The server row is edited in place before open() sends its request, so the screen
        // receives the new status and review text.
        JSONObject refund = server.find("orderReturns", "returnNo", "R20240612120000006");
        refund.put("status", 20);
        refund.put("reviewerCheck", "审核通过，请寄回商品");
        CustomerReturnOrderDetailActivity screen = open();
        String shown = textOf(screen);
        // With status 20 set above, the status text reads 待买家退货 and the reviewer's note is shown.
        assertTrue(shown, shown.contains("待买家退货"));
        assertTrue(shown, shown.contains("审核通过，请寄回商品"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_my_service_feed).getVisibility());
    }
}
