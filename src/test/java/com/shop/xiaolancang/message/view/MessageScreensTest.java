/*
 * Drives the message centre and its two notice lists against the fake server that AppTestCase
 * provides, always signing in with loginAs before an activity is built so each screen loads that
 * user's data. The centre's summary rows are checked for their latest text and unread counts.
 * Tapping a row yields an intent that the test feeds into the list screen. On the list, the detail
 * link of the first notice must flip its readStatus on the server, hide its unread dot and start
 * the matching order screen. The laidOut helper forces the list to create row views so getChildAt
 * can reach them.
 */
package com.shop.xiaolancang.message.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.Unicorn;
import com.shop.xiaolancang.my.view.MyOrderDetailActivity;
import com.shop.xiaolancang.shop.view.CustomerOrderDetailActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre and its two notice lists. */
public class MessageScreensTest extends AppTestCase {

    /**
     * The generic findViewById result is narrowed to TextView here, so an id of another view type
     * fails with ClassCastException at the caller.
     */
    private static TextView text(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays a list out on a tall screen so that its rows exist as views. */
    private static void laidOut(RecyclerView list) {
        // the list applies item changes on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Exact width with a 20000-pixel AT_MOST height lets every row fit, so all four or five
        // notices get views instead of only those on a phone-sized screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // RecyclerView creates and binds child views only during layout; without this call
        // getChildAt returns null.
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void messageCentreShowsTheLastNoticesAndUnreadCounts() {
        loginAs("13800000001");
        // setup() runs create, start and resume, which starts the summary requests.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both summaries arrive after setup returns, so the test polls until each text is
        // non-empty before reading either one.
        await(() -> text(activity, R.id.tv_official_content).length() > 0 && text(activity, R.id.tv_logistics_content).length() > 0);

        assertEquals("您的订单正在派送中，订单号 20240617090000105", text(activity, R.id.tv_logistics_content).getText().toString());
        // User 13800000001 has two unread logistics notices in the seeded data, and the badge
        // shows that count as text.
        assertEquals("2", text(activity, R.id.tv_logistics_msg_num).getText().toString());
        assertTrue(text(activity, R.id.tv_official_content).getText().toString().startsWith("您的店铺有新订单"));
        assertEquals("2", text(activity, R.id.tv_office_msg_num).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_official_message).getVisibility());

        // a message from customer service raises the service badge; opening the service clears it
        Unicorn.receiveMessage();
        // receiveMessage must show the service badge, and the click on the service row must both
        // hide it and bring the library's unread count to 0.
        assertEquals(View.VISIBLE, text(activity, R.id.tv_service_msg_num).getVisibility());
        activity.findViewById(R.id.rl_service_message).performClick();
        assertEquals(View.GONE, text(activity, R.id.tv_service_msg_num).getVisibility());
        assertEquals(0, Unicorn.getUnreadCount());
    }

    @Test
    public void customerWithoutShopSeesNoOfficialRow() {
        loginAs("13800000003");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Idle, not await, is used because the check is that the row stays hidden; polling for
        // GONE could pass before the response had arrived.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_official_message).getVisibility());
    }

    @Test
    public void logisticsNoticeIsMarkedReadAndOpensTheOrder() {
        loginAs("13800000001");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        centre.findViewById(R.id.rl_logistics_message).performClick();
        // getNextStartedActivity pops the intent the centre started, and building the list screen
        // with it carries that intent's extras.
        Intent next = shadowOf(centre).getNextStartedActivity();
        LogisticsMessageActivity activity = Robolectric.buildActivity(LogisticsMessageActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.logistics_info_list);
        // Four seeded notices for this user; the rows exist as views only after the count is
        // reached and the list is laid out.
        await(() -> list.getAdapter().getItemCount() == 4);
        laidOut(list);
        View first = list.getChildAt(0);
        assertTrue(textOf(first).contains("您的订单正在派送中"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_read_status).getVisibility());

        first.findViewById(R.id.tv_look_detail).performClick();
        // The first row is server notice id 2 in deliveryNotices; the same JSONObject is changed
        // in place by the server, so the await can poll it directly.
        JSONObject notice = server.byId("deliveryNotices", 2);
        await(() -> notice.getIntValue("readStatus") == 1);
        // The adapter rebinds the row after the read change, so the list is laid out again before
        // the dot is checked.
        laidOut(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.v_read_status).getVisibility());
        // The order screen intent is read only after the mark-read round trip, showing that both
        // happen from the one click.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20240617090000105", detail.getStringExtra("orderNo"));
    }

    @Test
    public void officialNoticeIsMarkedReadAndOpensTheCustomerOrder() {
        loginAs("13800000001");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        centre.findViewById(R.id.rl_official_message).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        OfficialMessageActivity activity = Robolectric.buildActivity(OfficialMessageActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.office_info_list);
        // Five system notices are seeded for this user, and the first row is server notice id 4.
        await(() -> list.getAdapter().getItemCount() == 5);
        laidOut(list);
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_read_status).getVisibility());

        first.findViewById(R.id.tv_look_detail).performClick();
        JSONObject notice = server.byId("systemNotices", 4);
        await(() -> notice.getIntValue("readStatus") == 1);
        laidOut(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.v_read_status).getVisibility());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20240620100500201", detail.getStringExtra("orderNo"));
    }

    @Test
    public void anEmptyNoticeListShowsThePlaceholder() {
        loginAs("13800000003");
        // Built without an intent, for a user with no notices, so the screen loads an empty page.
        LogisticsMessageActivity activity = Robolectric.buildActivity(LogisticsMessageActivity.class).setup().get();
        // The empty result hides the list itself; the placeholder text then stands in its place.
        await(() -> activity.findViewById(R.id.logistics_info_list).getVisibility() == View.GONE);
        assertTrue(textOf(activity).contains("暂无消息"));
    }
}
