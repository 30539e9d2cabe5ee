package com.shop.xiaolancang.shoppingcart.view;

import android.content.Intent;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.my.view.MyOrderDetailActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PaySuccessTest extends AppTestCase {

    /** E6: after paying, back home or on to the order. */
    @Test
    public void goesHomeOrToTheOrder() {
        loginAs("13800000002");
        Intent paid = new Intent().putExtra("orderNo", "20240620100500201");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();

        activity.findViewById(R.id.tv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_order).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20240620100500201", order.getStringExtra("orderNo"));
    }
}
