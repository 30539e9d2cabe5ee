/*
 * Tests the order list screen reached from the Mine tab of the main screen, which fetches the pay
 * time limit itself before a strip button opens a given order tab. Each tab shows a paged list
 * read through orderList, row and shownPage; rows open the detail and their buttons cancel, pay,
 * confirm receipt or delete. After an action the test waits for the server order row to change and
 * for the list to drop or keep the row. The first page of all orders holds 10 rows, and loading
 * more brings the total for this user to 12.
 */
package com.shop.xiaolancang.my.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pingplusplus.android.PaymentActivity;
import com.shop.xiaolancang.shoppingcart.view.Screens;

import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.myorder.ui.MyOrderFragment;
import app.list.adapter.MyOrderAdapter;
import app.ui.AppSettings;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;

import static com.shop.xiaolancang.my.view.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 3000dp-tall screen lets every row of a page lay out so textOf and row can reach them.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class MyOrderListTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    /** Signs in, lets the main screen fetch the pay time limit, and opens an order tab from the Mine tab. */
    private MyOrderActivity openFromMine(String phone, int strip) {
        loginAs(phone);
        // Zeroing the static limit means the await below only passes once the main screen's own
        // fetch has answered.
        AppSettings.setWaitPayTime(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> AppSettings.waitPayTime > 0);
        // The strip button chosen decides which order tab the list screen opens on.
        mineTab(main).findViewById(strip).performClick();
        return follow(MyOrderActivity.class);
    }

    /** The orders to pay, newest first, each with its pay countdown; a row opens the order. */
    @Test
    public void listsTheOrdersToPayWithTheirCountdown() {
        MyOrderActivity activity = openFromMine("13800000001", R.id.tv_to_pay);
        RecyclerView list = orderList(activity);
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        String text = textOf(list);
        // indexOf order shows the newest order above the older one.
        assertTrue(text, text.indexOf("订单号：20240620101500101") < text.indexOf("订单号：20240620100800102"));
        assertTrue(text, text.contains("碎花雪纺连衣裙 夏季新款收腰显瘦\n款号：ZJ2401"));
        // The row sums its goods: two items for a total of ¥39.80.
        assertTrue(text, text.contains("共2件商品\n合计:¥39.80\n剩余支付时间"));
        // placed 5 and 12 minutes ago, with 30 minutes to pay
        assertTrue(text, text.matches("(?s).*剩余支付时间\n00:2[34]:\\d\\d\n.*"));
        assertTrue(text, text.matches("(?s).*剩余支付时间\n00:1[67]:\\d\\d\n.*"));

        // Row 1 is the older order, whose number is passed as the "orderNo" extra.
        row(list, 1).performClick();
        assertEquals("20240620100800102", started(MyOrderDetailActivity.class).getStringExtra("orderNo"));
    }

    /** All orders, a page at a time; a user without orders sees that there are none. */
    @Test
    public void pagesThroughAllOrdersAndShowsWhenThereAreNone() {
        MyOrderActivity activity = openFromMine("13800000001", R.id.tv_look_all);
        RecyclerView list = orderList(activity);
        // The first page holds 10 orders; loading more adds the remaining 2.
        await(() -> list.getAdapter().getItemCount() == 10);
        shownPage(activity).refreshLayout.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        // Index 11 is the last of the 12 orders, the oldest one.
        MyOrderItemInfo last = ((MyOrderAdapter) list.getAdapter()).getData().get(11);
        assertEquals("20240521100000110", last.getOrderNo());
        assertEquals("已关闭", last.getOrderStatusDesc());

        // A second user without orders is opened in the same test.
        activity = openFromMine("13800000003", R.id.tv_look_all);
        MyOrderFragment page = shownPage(activity);
        // The empty view exists only after the empty response, so it is null until then.
        await(() -> page.noContentView != null);
        assertEquals(View.VISIBLE, page.noContentView.getVisibility());
        assertTrue(textOf(page.getView()).contains("暂无订单"));
    }

    /** The button of a list row with that label. */
    private static View button(View row, String label) {
        // List rows use their own three button ids, not those of the detail screen.
        return OrderScreens.button(row, new int[]{R.id.tv_btn_first, R.id.tv_btn_second, R.id.tv_btn_third}, label);
    }

    /** From the list: an order cancelled with a reason leaves the tab; another one is paid with a channel. */
    @Test
    public void cancelsAndPaysFromTheList() {
        MyOrderActivity activity = openFromMine("13800000001", R.id.tv_to_pay);
        RecyclerView list = orderList(activity);
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        button(row(list, 0), "取消订单").performClick();
        View reasons = Screens.dialogWith(R.id.recycle_view);
        ((RecyclerView) reasons.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        await(() -> server.find("orders", "orderNo", "20240620101500101").getIntValue("status") == 83);
        // The cancelled order leaves the to-pay tab, so one row is left.
        await(() -> list.getAdapter().getItemCount() == 1);
        idle();

        // The remaining order has moved up to row 0.
        button(row(list, 0), "付款").performClick();
        View channels = Screens.dialogWith(R.id.rl_zhifubao);
        channels.findViewById(R.id.rl_zhifubao).performClick();
        channels.findViewById(R.id.tv_to_pay).performClick();
        Intent payment = startedForResult(activity, PaymentActivity.class);
        // Choosing Alipay stores pay channel 1 on the server order.
        assertEquals(1, server.find("orders", "orderNo", "20240620100800102").getIntValue("payChannel"));
        PaymentActivity payPage = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(activity).receiveResult(payment, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        // The payment result reopens the detail of the order just paid.
        assertEquals("20240620100800102", started(MyOrderDetailActivity.class).getStringExtra("orderNo"));
    }

    /** From the list: receipt confirmed leaves the to-receive tab; a finished order deleted leaves the list. */
    @Test
    public void confirmsReceiptAndDeletesFromTheList() {
        MyOrderActivity activity = openFromMine("13800000001", R.id.tv_to_receive);
        RecyclerView list = orderList(activity);
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        button(row(list, 0), "确认收货").performClick();
        Screens.confirmButton("确定收货吗?").performClick();
        await(() -> server.find("orders", "orderNo", "20240617090000105").getIntValue("status") == 70);
        // The completed order leaves the to-receive tab.
        await(() -> list.getAdapter().getItemCount() == 1);

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 0 holds all orders; orderList reads the list of whichever page is now shown.
        pager.setCurrentItem(0);
        idle();
        RecyclerView all = orderList(activity);
        await(() -> all.getAdapter().getItemCount() == 10);
        idle();
        MyOrderAdapter adapter = (MyOrderAdapter) all.getAdapter();
        // The row of the order to delete is found by number, since its position on the page is not
        // fixed.
        int cancelled = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getOrderNo().equals("20240618100000111")) cancelled = i;
        }
        button(row(all, cancelled), "删除").performClick();
        Screens.confirmButton("确定删除订单？").performClick();
        await(() -> server.find("orders", "orderNo", "20240618100000111").getBooleanValue("deleted"));
        // Deleting drops the page from 10 rows to 9.
        await(() -> all.getAdapter().getItemCount() == 9);
        for (MyOrderItemInfo info : adapter.getData()) assertTrue(!info.getOrderNo().equals("20240618100000111"));
    }
}
