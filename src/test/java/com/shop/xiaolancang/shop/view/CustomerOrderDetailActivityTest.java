/*
 * Checks the shop's customer order detail screen against the fake server. open signs in and sets
 * up the main screen so that AppSettings gets the unpaid time limit. It then starts the detail
 * through NavigationKt.openCustomerOrderDetail and waits for the order to load. One test reads an
 * unpaid order along with its copy and service actions; the other reads a shipped order and its
 * logistics screen.
 */
package com.shop.xiaolancang.shop.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;
import app.ui.AppSettings;

import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer order of the shop in detail: its state, buyer, goods and amounts; its logistics. */
public class CustomerOrderDetailActivityTest extends AppTestCase {

    private CustomerOrderDetailActivity open(String orderNo) {
        loginAs("13800000001");
        // the main screen fetches the time an order may stay unpaid
        Robolectric.buildActivity(MainActivity.class).setup();
        // waitPayTime is filled asynchronously, and the detail is opened only once it is set.
        await(() -> AppSettings.waitPayTime > 0);
        NavigationKt.openCustomerOrderDetail(orderNo);
        CustomerOrderDetailActivity screen = ShopScreens.follow(CustomerOrderDetailActivity.class);
        // The screen is ready once getOrderInfo returns the loaded order.
        await(() -> screen.getOrderInfo() != null);
        return screen;
    }

    @Test
    public void showsAnUnpaidOrderAndCopiesItsNumberAndAsksService() {
        CustomerOrderDetailActivity screen = open("20240620100500201");
        String shown = textOf(screen);
        assertTrue(shown, shown.contains("待付款"));
        assertTrue(shown, shown.contains("周敏 13800000002\n广东省深圳市南山区科技园南区高新南七道 18 号 A 座 1203"));
        assertTrue(shown, shown.contains("¥199.00\n需付款\n¥199.00"));
        assertTrue(shown, shown.contains("订单号：20240620100500201"));
        // An unpaid order shows its remaining-time row and no first button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_remain_time).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_btn_first).getVisibility());
        assertEquals(1, rows((RecyclerView) screen.findViewById(R.id.goods_list)));

        // This button copies the order number to the clipboard and confirms with a toast.
        screen.findViewById(R.id.tv_copy_logistics_num).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20240620100500201", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShopScreens.toast());

        screen.findViewById(R.id.tv_ask_service).performClick();
        ShopScreens.started(ServiceMessageActivity.class);
    }

    @Test
    public void aShippedOrderTracksItsParcel() {
        CustomerOrderDetailActivity screen = open("20240617000000203");
        String shown = textOf(screen);
        assertTrue(shown, shown.contains("待收货"));
        assertTrue(shown, shown.contains("已付款"));
        assertTrue(shown, shown.contains("付款时间："));
        // Once the order is paid, the remaining-time row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_remain_time).getVisibility());

        // On a shipped order the first button opens LogisticalDetailActivity, and
        // ShopScreens.click returns the built screen.
        LogisticalDetailActivity logistics = ShopScreens.click(screen.findViewById(R.id.tv_btn_first), LogisticalDetailActivity.class);
        // The logistics load after the screen is built, so its text is read only once they are
        // there.
        await(() -> LogisticalDetailActivity.getLogisticsInfo(logistics) != null);
        String tracked = textOf(logistics);
        assertTrue(tracked, tracked.contains("顺丰速运 SF1402938400203"));
        assertTrue(tracked, tracked.contains("快件已到达 深圳南山集散中心"));
    }
}
