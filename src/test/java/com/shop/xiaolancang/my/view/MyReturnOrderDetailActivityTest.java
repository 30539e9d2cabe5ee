/*
 * Opens a refund's detail screen by its return number and checks the fields it binds and where its
 * buttons and links lead. open returns only after the activity's order info has loaded, so every
 * assertion reads a bound screen, and text reads a TextView by id. Three return numbers select
 * three states on the test server: awaiting the buyer's return, under platform review, and goods
 * sent back. Each state gives the first button a different label and action.
 */
package com.shop.xiaolancang.my.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.constants.NavigationKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A refund's detail, copying the return address and asking customer service; revoking from it. */
public class MyReturnOrderDetailActivityTest extends ScreenTestCase {

    private static MyReturnOrderDetailActivity open(String returnNo) {
        NavigationKt.openMyReturnOrderDetail(returnNo);
        MyReturnOrderDetailActivity activity = opened(MyReturnOrderDetailActivity.class);
        // getMOrderInfo stays null until the detail has loaded, and the views asserted below are
        // only filled after that.
        await(() -> activity.getMOrderInfo() != null);
        return activity;
    }

    private static String text(MyReturnOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRefundCopiesTheReturnAddressAndAsksCustomerService() {
        loginAs("13800000001");
        MyReturnOrderDetailActivity activity = open("R20240610120000002");
        assertEquals("待买家退货", text(activity, R.id.tv_return_order_status_des));
        assertEquals("审核通过，请在 7 天内寄回商品并填写物流单号", text(activity, R.id.tv_reviewer_check));
        assertEquals("¥129.00", text(activity, R.id.tv_return_amount));
        assertEquals("尺码不合适", text(activity, R.id.tv_return_reason_desc));
        assertEquals("退货退款", text(activity, R.id.tv_return_type_des));
        assertEquals("20240530100000108", text(activity, R.id.tv_my_return_order_no));
        // In this awaiting-return state the return-address block is shown; its name line joins the
        // name and phone with two spaces, and the copied text below keeps them.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_return_address).getVisibility());
        assertEquals("织锦服饰售后部  0571-88001234", text(activity, R.id.tv_return_name_and_phone));
        assertEquals("填写物流", text(activity, R.id.tv_ny_return_btn_first));

        // The copy link places a single clip item made of the name-and-phone line, a newline, and
        // then the full address.
        activity.findViewById(R.id.tv_return_copy_address).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("织锦服饰售后部  0571-88001234\n浙江省杭州市余杭区良渚街道好运路 18 号 织锦仓 2 号门",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // The chat screen is started with the logged-in user's id passed as a string; "1" is this
        // account's id on the test server.
        activity.findViewById(R.id.tv_ask_service).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra(ServiceMessageActivity.EXTRA_USER_ID));
    }

    @Test
    public void revokesTheApplicationUnderReview() {
        loginAs("13800000001");
        MyReturnOrderDetailActivity activity = open("R20240619120000001");
        assertEquals("您的退款申请已提交，请等待平台审核", text(activity, R.id.tv_reviewer_check));
        assertEquals("撤销申请", text(activity, R.id.tv_ny_return_btn_first));

        // Revoking here goes through the same confirm popup as the list row, and the status,
        // reviewer note and button visibility all change in place without reopening the screen.
        activity.findViewById(R.id.tv_ny_return_btn_first).performClick();
        popup().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        await(() -> text(activity, R.id.tv_return_order_status_des).equals("退款关闭"));
        assertEquals(90, server.find("orderReturns", "returnNo", "R20240619120000001").getIntValue("status"));
        assertEquals("买家已撤销申请", text(activity, R.id.tv_reviewer_check));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ny_return_btn_first).getVisibility());
    }

    @Test
    public void tracksTheGoodsSentBack() {
        loginAs("13800000001");
        MyReturnOrderDetailActivity activity = open("R20240607120000003");
        // For goods already sent back, the first button reads 查看物流 and opens the tracking screen.
        assertEquals("查看物流", text(activity, R.id.tv_ny_return_btn_first));
        activity.findViewById(R.id.tv_ny_return_btn_first).performClick();
        LogisticalDetailActivity track = next(activity, LogisticalDetailActivity.class);
        RecyclerView nodes = track.findViewById(R.id.logistical_info_list);
        // Two tracking nodes are expected, and the final index check requires the 上海嘉定集散中心 node to
        // appear above the 已揽收 node.
        await(() -> nodes.getAdapter().getItemCount() == 2);
        String shown = textOf(track);
        assertTrue(shown, shown.contains("圆通速递 YT8800998877661"));
        assertTrue(shown, shown.indexOf("上海嘉定集散中心") < shown.indexOf("圆通速递 已揽收"));
    }
}
