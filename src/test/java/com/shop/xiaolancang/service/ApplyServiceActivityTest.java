/*
 * Opens the after-sale choice screen for one order. It checks which application screen and apply
 * type each choice starts, and that a RefundAppliedEvent on EventBus closes the screen after a
 * short delay.
 */
package com.shop.xiaolancang.service;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.union.xlc.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.model.RefundAppliedEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the after-sale kind of an order. */
public class ApplyServiceActivityTest extends ScreenTestCase {

    @Test
    public void showsTheOrderGoodsAndOpensEitherKindOfApplication() {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("orderNo", "20240617090000105");
        ApplyServiceActivity activity = Robolectric.buildActivity(ApplyServiceActivity.class, intent).setup().get();
        RecyclerView goods = activity.findViewById(R.id.my_goods_list);
        // The order's goods load after setup, and this order holds one.
        await(() -> goods.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.ll_apply_back_money).performClick();
        Intent refundOnly = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyBackMoneyActivity.class.getName(), refundOnly.getComponent().getClassName());
        assertEquals("20240617090000105", refundOnly.getStringExtra("orderNo"));
        // Refund only passes applyType 1; refund with goods passes 2.
        assertEquals(1, refundOnly.getIntExtra("applyType", 0));
        activity.findViewById(R.id.ll_apply_back_money_and_goods).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("applyType", 0));

        // an application sent from the next screen closes this one too
        EventBus.getDefault().post(new RefundAppliedEvent());
        // The event does not finish the screen at once, because closing is delayed.
        assertFalse(activity.isFinishing());
        // Advancing the main looper by 200 ms is enough for the delayed close to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
