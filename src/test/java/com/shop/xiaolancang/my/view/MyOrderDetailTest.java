/*
 * Tests the buyer's order detail screen for each order state, against seeded orders on the fake
 * server. The open helper signs in, reloads the static pay time limit that the countdown needs,
 * starts the detail through the navigation call and waits for the order to load. Actions are
 * triggered through the bottom buttons found by label, and their effect is checked on the server's
 * order row, on toasts and on the next started activity. Results of child screens are fed back by
 * hand with receiveResult, each child built from the intent the parent started. After each test,
 * settle lets pending requests answer.
 */
package com.shop.xiaolancang.my.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pingplusplus.android.PaymentActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.shop.xiaolancang.address.view.AddressManagerActivity;
import com.shop.xiaolancang.address.view.AlterAddressActivity;
import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity;
import com.shop.xiaolancang.shoppingcart.view.PaySuccessActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.constants.NavigationKt;
import app.home.main.ServerTimeCallback;
import app.net.request.OrderRequests;
import com.shop.xiaolancang.shoppingcart.view.Screens;
import app.ui.AppSettings;

import static com.shop.xiaolancang.my.view.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 3000dp-tall screen lets the whole detail lay out at once, so textOf reaches every section down
 * to the buttons.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class MyOrderDetailTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        // Requests still in flight when a test ends are answered here rather than in the next
        // test.
        Screens.settle();
    }

    /** Signs in, fetches the pay time limit as the main screen does, and opens the order's detail. */
    private MyOrderDetailActivity open(String phone, String orderNo) {
        loginAs(phone);
        // the pay time limit, fetched as the main screen does
        AppSettings.setWaitPayTime(0);
        // A throwaway HostActivity serves as the context, and the callback stores the limit into
        // AppSettings.
        OrderRequests.getWaitPayTime(Robolectric.buildActivity(HostActivity.class).setup().get(), new ServerTimeCallback(null));
        await(() -> AppSettings.waitPayTime > 0);
        NavigationKt.openMyOrderDetail(orderNo);
        MyOrderDetailActivity detail = follow(MyOrderDetailActivity.class);
        // The order arrives asynchronously; idle then lets the views bind it before any text is
        // read.
        await(() -> detail.getOrderItem() != null);
        idle();
        return detail;
    }

    private JSONObject order(String orderNo) {
        return server.find("orders", "orderNo", orderNo);
    }

    private static String toast() {
        return Screens.toast();
    }

    /** The action button of the detail screen with that label. */
    private static View button(MyOrderDetailActivity detail, String label) {
        // Searches the three action button slots for the one whose text matches the label.
        return OrderScreens.button(detail.getWindow().getDecorView(),
                new int[]{R.id.tv_my_btn_first, R.id.tv_my_btn_second, R.id.tv_my_btn_third}, label);
    }

    /** An unpaid order with its countdown and buttons; a paid one with its goods and times. */
    @Test
    public void showsTheOrdersStatusAddressGoodsAmountsAndTimes() {
        MyOrderDetailActivity detail = open("13800000001", "20240620101500101");
        String text = textOf(detail);
        assertTrue(text, text.startsWith("我的订单\n"));
        // placed 5 minutes ago, with 30 minutes to pay
        assertTrue(text, text.matches("(?s).*待付款\n剩余支付时间\n00:2[34]:\\d\\d\n.*"));
        assertTrue(text, text.contains("林晓 13800000001\n浙江省杭州市西湖区文三路 90 号东部软件园 3 号楼 501"));
        assertTrue(text, text.contains("商品总价\n¥129.00\n需付款\n¥129.00\n订单号：20240620101500101"));
        assertTrue(text, text.contains("下单时间："));
        // An unpaid order shows no pay time line.
        assertTrue(text, !text.contains("付款时间："));
        // The button row is read in slot order, so the label order is part of the check.
        assertTrue(text, text.endsWith("联系客服\n付款\n取消订单\n"));

        // A second order is opened in the same test through the navigation call, without signing
        // in again.
        NavigationKt.openMyOrderDetail("20240620052000103");
        MyOrderDetailActivity paid = follow(MyOrderDetailActivity.class);
        await(() -> paid.getOrderItem() != null);
        idle();
        text = textOf(paid);
        assertTrue(text, text.contains("待发货\n林晓 13800000001\n浙江省宁波市鄞州区天童南路 588 号 12 幢 1 单元 302"));
        assertTrue(text, text.contains("纯棉圆领短袖T恤 男款基础款"));
        assertTrue(text, text.contains("商品总价\n¥147.00\n已付款\n¥147.00"));
        assertTrue(text, text.contains("付款时间："));
        // The paid order has two goods lines, all bound in the tall list.
        assertEquals(2, ((RecyclerView) paid.findViewById(R.id.my_goods_list)).getAdapter().getItemCount());
        assertTrue(text, text.endsWith("联系客服\n退款\n修改地址\n"));
    }

    /** Paying an unpaid order with a chosen channel; the Ping++ stand-in answers unpaid, a test's answer paid. */
    @Test
    public void paysWithTheChosenChannel() {
        String orderNo = "20240620101500101";
        MyOrderDetailActivity detail = open("13800000001", orderNo);
        button(detail, "付款").performClick();
        View channels = Screens.dialogWith(R.id.rl_weixin);
        assertEquals(View.VISIBLE, channels.findViewById(R.id.rl_weixin).getVisibility());
        channels.findViewById(R.id.tv_to_pay).performClick();
        // Paying without a channel is refused with a toast and nothing is started.
        assertEquals("请选择支付方式", toast());
        channels.findViewById(R.id.rl_weixin).performClick();
        channels.findViewById(R.id.tv_to_pay).performClick();
        Intent payment = startedForResult(detail, PaymentActivity.class);
        // Choosing WeChat stores pay channel 2 on the server order and puts "wx" in the charge
        // passed to the payment screen.
        assertEquals(2, order(orderNo).getIntValue("payChannel"));
        assertTrue(payment.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"channel\":\"wx\""));

        PaymentActivity payPage = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // The payment screen is run on the same intent and its result is handed back, as the
        // system would on return.
        shadowOf(detail).receiveResult(payment, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        assertEquals(orderNo, started(MyOrderDetailActivity.class).getStringExtra("orderNo"));
        // That result reopens the order's detail, and the server status stays 10.
        assertEquals(10, order(orderNo).getIntValue("status"));

        // An OK result with "pay_result" success opens the pay success screen for the same order.
        shadowOf(detail).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals(orderNo, started(PaySuccessActivity.class).getStringExtra("orderNo"));
        shadowOf(detail).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        // A "fail" pay_result only shows a toast.
        assertEquals("支付失败", toast());
    }

    /** Cancelling an unpaid order needs a reason; the order is then cancelled. */
    @Test
    public void cancelsWithAReason() {
        String orderNo = "20240620100800102";
        MyOrderDetailActivity detail = open("13800000001", orderNo);
        button(detail, "取消订单").performClick();
        // The reasons dialog is found by the list inside it.
        View reasons = Screens.dialogWith(R.id.recycle_view);
        assertTrue(textOf(reasons).contains("我不想买了\n信息填写错误，重新下单"));
        reasons.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no reason chosen is refused.
        assertEquals("请选择取消订单的原因", toast());
        RecyclerView list = reasons.findViewById(R.id.recycle_view);
        // Adapter position 2, the third reason, is expected to be stored as reason id 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        // The server row reaches status 83 before the reason id is read.
        await(() -> order(orderNo).getIntValue("status") == 83);
        assertEquals(3, order(orderNo).getIntValue("cancelReasonId"));
        await(() -> textOf(detail).contains("已取消"));
        assertEquals("取消成功", toast());
        // After the cancel, only the service and delete buttons remain.
        assertTrue(textOf(detail).endsWith("联系客服\n删除\n"));
    }

    /** Confirming receipt of a shipped order completes it. */
    @Test
    public void confirmsReceipt() {
        String orderNo = "20240617090000105";
        MyOrderDetailActivity detail = open("13800000001", orderNo);
        button(detail, "确认收货").performClick();
        Screens.confirmButton("确定收货吗?").performClick();
        // The confirmation dialog's button must be pressed; the server row then reaches status 70.
        await(() -> order(orderNo).getIntValue("status") == 70);
        await(() -> textOf(detail).contains("已完成"));
        assertEquals("确认收货成功", toast());
    }

    /** A finished order is deleted after the warning, and its screen closes. */
    @Test
    public void deletesAFinishedOrder() {
        String orderNo = "20240618100000111";
        MyOrderDetailActivity detail = open("13800000001", orderNo);
        button(detail, "删除").performClick();
        Screens.confirmButton("确定删除订单？\n删除后将无法恢复").performClick();
        await(() -> order(orderNo).getBooleanValue("deleted"));
        // The screen closes only after the server has marked the order deleted.
        await(detail::isFinishing);
        assertEquals("删除订单成功", toast());
    }

    /** Before it ships, the order is moved to another of the user's addresses (the address screens). */
    @Test
    public void changesTheDeliveryAddress() {
        String orderNo = "20240620052000103";
        MyOrderDetailActivity detail = open("13800000001", orderNo);
        button(detail, "修改地址").performClick();
        Intent alter = startedForResult(detail, AlterAddressActivity.class);
        assertEquals(orderNo, alter.getStringExtra("orderNo"));
        AlterAddressActivity screen = Robolectric.buildActivity(AlterAddressActivity.class, alter).setup().get();
        // This row opens the address list for a result.
        screen.findViewById(R.id.ll_alert_address).performClick();
        Intent pick = startedForResult(screen, AddressManagerActivity.class);
        AddressManagerActivity picker = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.address_list);
        // The user has two saved addresses; idle lets the rows bind before the first is clicked.
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker's result goes back to the change screen, which then holds the chosen address.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.findViewById(R.id.tv_confirm).performClick();
        await(screen::isFinishing);
        // Confirming stores address id 1 on the order and closes the change screen.
        assertEquals(1, order(orderNo).getIntValue("addressId"));

        // The change screen's result is passed to the detail, which must now show the new address.
        shadowOf(detail).receiveResult(alter, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String text = textOf(detail);
        assertTrue(text, text.contains("林晓 13800000001\n浙江省杭州市西湖区文三路 90 号东部软件园 3 号楼 501"));
    }

    /** The parcel's steps, the latest first, and its tracking number copied; an order not shipped has none. */
    @Test
    public void tracksTheParcelAndCopiesItsNumber() {
        MyOrderDetailActivity detail = open("13800000001", "20240617090000105");
        button(detail, "查看物流").performClick();
        LogisticalDetailActivity logistics = follow(LogisticalDetailActivity.class);
        RecyclerView steps = logistics.findViewById(R.id.logistical_info_list);
        // Three tracking steps are seeded for this parcel.
        await(() -> steps.getAdapter().getItemCount() == 3);
        idle();
        String text = textOf(logistics);
        assertTrue(text, text.contains("物流详情"));
        assertTrue(text, text.contains("顺丰速运 SF1402938475610"));
        // indexOf order shows the newest step first and the oldest last.
        assertTrue(text, text.indexOf("快件正在派送中") < text.indexOf("已到达 杭州余杭集散中心"));
        assertTrue(text, text.indexOf("已到达 杭州余杭集散中心") < text.indexOf("已收取快件"));
        logistics.findViewById(R.id.tv_copy_logistics_num).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1402938475610", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Type 0 with the number of an order not yet shipped opens the screen for a parcel that
        // has no steps.
        Intent unshipped = new Intent().putExtra("type", 0).putExtra("orderNo", "20240620052000103");
        LogisticalDetailActivity none = Robolectric.buildActivity(LogisticalDetailActivity.class, unshipped).setup().get();
        // getLogisticsInfo stays null until the response arrives.
        await(() -> LogisticalDetailActivity.getLogisticsInfo(none) != null);
        idle();
        assertTrue(textOf(none).contains("暂无物流信息"));
        none.findViewById(R.id.tv_copy_logistics_num).performClick();
        // Copy with no tracking number shows a toast instead of writing to the clipboard.
        assertEquals("没有可复制的内容", toast());
    }

    /** Customer service is asked with the order as a card, and the order number is copied. */
    @Test
    public void asksServiceAboutTheOrderAndCopiesItsNumber() {
        MyOrderDetailActivity detail = open("13800000001", "20240620052000103");
        detail.findViewById(R.id.tv_my_ask_service).performClick();
        Intent service = started(ServiceMessageActivity.class);
        String card = service.getStringExtra(ServiceMessageActivity.EXTRA_PRODUCT);
        // The order card carries the status text and the paid amount.
        assertTrue(card, card.contains("待发货") && card.contains("147.00"));
        assertEquals("1", service.getStringExtra(ServiceMessageActivity.EXTRA_USER_ID));

        // This button copies the order number, not a tracking number.
        detail.findViewById(R.id.tv_my_copy_logistics_num).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20240620052000103", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
