/*
 * Opens the pay-success screen for a given order number and checks both of its buttons. The back
 * button starts the main screen, and the order button starts the order detail with the same number
 * passed in the intent. settle runs after the test, so requests started by these screens answer
 * before the next test.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.content.Intent;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.my.view.MyOrderDetailActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class PaySuccessTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    /** After paying, back home or on to the order. */
    @Test
    public void goesHomeOrToTheOrder() {
        loginAs("13800000002");
        // The screen reads the order number from its intent extra orderNo.
        Intent paid = new Intent().putExtra("orderNo", "20240620100500201");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();

        // The back button starts the main screen, and started skips any other screens started
        // meanwhile.
        activity.findViewById(R.id.tv_back).performClick();
        Screens.started(MainActivity.class);

        // The same activity is still used after going home, so started captures the order-detail
        // intent from this second tap.
        activity.findViewById(R.id.tv_order).performClick();
        Intent order = Screens.started(MyOrderDetailActivity.class);
        assertEquals("20240620100500201", order.getStringExtra("orderNo"));
    }
}
