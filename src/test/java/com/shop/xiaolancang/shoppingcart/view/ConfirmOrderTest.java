/*
 * Follows the cart to order confirmation and payment: loaded totals, address choice, order submit,
 * payment result handling and refusal. checkout fills the confirm screen from the checked cart
 * rows, and submitAndPay captures the payment intent the screen starts. Screen results are passed
 * back by hand with receiveResult. Each test ends with settle, so requests still under way answer
 * before the next test. ClickUtils.lastClickTime is reset before each submit tap, because the
 * screen drops taps that come too soon after the last one.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.cart.db.GoodsInfoDb;
import app.share2.ClickUtils;
import com.pingplusplus.android.PaymentActivity;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.my.view.MyOrderDetailActivity;
import shop.shoppingcart.ui.CartRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.shop.xiaolancang.shoppingcart.view.Screens.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall 3000dp window lets every row of the confirm list be laid out at once, so textOf reads
 * the whole order.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ConfirmOrderTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    /** The cart's "结算" with every good checked: the confirm-order screen, loaded. */
    private ConfirmOrderActivity checkout(int rowCount) {
        // Every good is checked, so the settlement tap takes all of them.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView groups = cart.findViewById(R.id.rv_shopping_cart);
        // the goods are grouped off the main thread; the total comes after
        await(() -> groups.getAdapter() != null && !textOf(cart.findViewById(R.id.tv_money)).contains("¥0.0"));
        cart.findViewById(R.id.tv_settlement).performClick();
        Intent next = started(ConfirmOrderActivity.class);
        // The confirm screen is built from the captured intent, because started only returns the
        // intent.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        RecyclerView rows = confirm.findViewById(R.id.rv_list);
        // rowCount is the confirm list's row count for the goods given, e.g. 4 for two activities
        // and 3 for one.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == rowCount);
        // Idling the main looper 200 ms more runs delayed work before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return confirm;
    }

    /** Default address, goods by activity, channel and totals; another address chosen; the order placed. */
    @Test
    public void confirmsTheOrderWithAChosenAddress() {
        loginAs("13800000001");
        CartRows.add(1, "织锦夏日连衣裙专场", 1, "碎花雪纺连衣裙", "ZJ2401", "ZJ2401-01", "129", 2);
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "59", 1);
        // Totals: 129 x 2 = 258 for the dresses, plus 59 x 1 for the lipstick, gives 317 paid for
        // 3 goods.
        ConfirmOrderActivity confirm = checkout(4);
        String text = textOf(confirm);
        assertTrue(text.contains("林晓 13800000001"));
        assertTrue(text.contains("浙江省 杭州市 西湖区 文三路 90 号东部软件园 3 号楼 501"));
        assertTrue(text.contains("x2\n备注：\n共计2件商品\n商品总价:¥258.0\n丝绒哑光口红"));
        assertTrue(text.contains("共计1件商品\n商品总价:¥59.0\n微信支付\n¥317.0"));
        assertTrue(text.contains("共3件  实付金额：¥317.0"));

        RecyclerView rows = confirm.findViewById(R.id.rv_list);
        // The address block is the first row of the list, and tapping it asks for an address for a
        // result.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_address).performClick();
        Intent pick = startedForResult(confirm, TakeGoodsAddressActivity.class);
        TakeGoodsAddressActivity addresses = Robolectric.buildActivity(TakeGoodsAddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_address).performClick();
        assertTrue(addresses.isFinishing());
        // The address screen finished with a result, which is handed back to the confirm screen
        // here.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        idle();
        assertTrue(textOf(confirm).contains("浙江省 宁波市 鄞州区 天童南路 588 号 12 幢 1 单元 302"));

        // The order count is taken before submitting, so the new order is found at that index.
        int orders = server.data.getJSONArray("orders").size();
        ClickUtils.lastClickTime = 0; // the screen ignores a second tap within 400 ms
        confirm.findViewById(R.id.tv_payment).performClick();
        await(() -> server.data.getJSONArray("orders").size() == orders + 1);
        JSONObject order = server.data.getJSONArray("orders").getJSONObject(orders);
        // The second address picked has id 2, and the order carries it rather than the default
        // address.
        assertEquals(2, order.getIntValue("addressId"));
        JSONArray lines = order.getJSONArray("lines");
        assertEquals(2, lines.size());
        assertEquals(1001, lines.getJSONObject(0).getIntValue("skuId"));
        assertEquals(2, lines.getJSONObject(0).getIntValue("skuNum"));
    }

    /** Submits the checked goods and waits for the payment screen the app starts (the Ping++ stand-in). */
    private Intent submitAndPay(ConfirmOrderActivity confirm) {
        ClickUtils.lastClickTime = 0;
        confirm.findViewById(R.id.tv_payment).performClick();
        return startedForResult(confirm, PaymentActivity.class);
    }

    /**
     * The list must not be empty, since index size - 1 would be -1.
     */
    private static JSONObject lastOrder(JSONArray orders) {
        return orders.getJSONObject(orders.size() - 1);
    }

    /** Paid (a test's answer) opens the pay-success screen; the ordered goods leave the cart, the unchecked stay. */
    @Test
    public void paidOrderOpensPaySuccessAndLeavesTheCart() {
        loginAs("13800000002");
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 1);
        GoodsInfo later = CartRows.add(4, "山野坚果年货节", 8, "每日坚果混合装", "SY4401", "SY4401-01", "24.9", 1);
        // This row is unchecked and saved, so it stays out of the order and must stay in the cart.
        later.setIsChecked(0);
        GoodsInfoDb.save(later);
        ConfirmOrderActivity confirm = checkout(3);
        Intent payment = submitAndPay(confirm);
        JSONObject order = lastOrder(server.data.getJSONArray("orders"));
        // The charge passed to the payment screen carries the new order's number.
        assertTrue(payment.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains(order.getString("orderNo")));

        // A success answer opens the pay-success screen for that order and closes the confirm
        // screen.
        shadowOf(confirm).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Intent next = started(PaySuccessActivity.class);
        assertEquals(order.getString("orderNo"), next.getStringExtra("orderNo"));
        assertTrue(confirm.isFinishing());
        List<GoodsInfo> left = GoodsInfoDb.findAll();
        assertEquals(1, left.size());
        assertEquals("SY4401-01", left.get(0).getSkuCode());
    }

    /** The stand-in's answer (unpaid, cancelled) opens the order's detail; a failure shows a message. */
    @Test
    public void cancelledPaymentOpensTheOrderAndAFailureShowsAMessage() {
        loginAs("13800000002");
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 1);
        ConfirmOrderActivity confirm = checkout(3);
        Intent payment = submitAndPay(confirm);
        // The payment screen is built and its own result is handed back, so the app sees whatever
        // that screen answers.
        PaymentActivity payPage = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(confirm).receiveResult(payment, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        Intent next = started(MyOrderDetailActivity.class);
        JSONObject order = lastOrder(server.data.getJSONArray("orders"));
        assertEquals(order.getString("orderNo"), next.getStringExtra("orderNo"));
        // The cancelled order stays on the server with status 10, and its goods have already left
        // the cart.
        assertEquals(10, order.getIntValue("status"));
        assertEquals(0, GoodsInfoDb.findAll().size());

        // The cart is empty after the first round, so the good is added again for a second
        // checkout.
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 1);
        confirm = checkout(3);
        payment = submitAndPay(confirm);
        // A fail answer only shows the text fail as a toast and keeps the confirm screen open.
        shadowOf(confirm).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        assertEquals("fail", toast());
        assertTrue(!confirm.isFinishing());
        assertEquals(0, GoodsInfoDb.findAll().size());
    }

    /** Without an address the order is not sent, and the address list is offered. */
    @Test
    public void withoutAnAddressOffersToAddOne() {
        // This user has no saved address, so the confirm screen shows 添加收货地址.
        loginAs("13800000003");
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 1);
        ConfirmOrderActivity confirm = checkout(3);
        assertTrue(textOf(confirm).contains("添加收货地址"));
        int orders = server.data.getJSONArray("orders").size();
        ClickUtils.lastClickTime = 0;
        confirm.findViewById(R.id.tv_payment).performClick();
        // Submitting without an address shows a confirm dialog, and confirming opens the address
        // list for a result.
        confirmButton("您还没有添加收货地址，请点击添加").performClick();
        startedForResult(confirm, TakeGoodsAddressActivity.class);
        // No order was sent, so the server's count is unchanged.
        assertEquals(orders, server.data.getJSONArray("orders").size());
    }

    /** The server's refusal (not enough stock) reaches the screen, and the order can be sent again. */
    @Test
    public void aRefusedOrderShowsTheReasonAndCanBeSentAgain() {
        loginAs("13800000002");
        // 100 pieces are asked for, more than the stock left, so the server refuses.
        CartRows.add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 100);
        ConfirmOrderActivity confirm = checkout(3);
        int orders = server.data.getJSONArray("orders").size();
        View submit = confirm.findViewById(R.id.tv_payment);
        ClickUtils.lastClickTime = 0;
        submit.performClick();
        // The submit button is disabled while the request runs. It turns enabled again once the
        // refusal arrives, so the order can be sent again.
        await(submit::isEnabled);
        // The refusal's message reaches the toast, naming the good and the 60 pieces left.
        assertEquals("「丝绒哑光口红 持久不脱色」库存不足，仅剩 60 件", toast());
        assertEquals(orders, server.data.getJSONArray("orders").size());
    }
}
