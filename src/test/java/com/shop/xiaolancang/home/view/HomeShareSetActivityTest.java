/*
 * Drives the full-activity share screen against the fake server. openFromActivityPage reaches it
 * as a user does, from the share button on the activity detail page, then builds the started
 * intent into a live screen. share confirms and taps a platform in the popup that follows.
 * shopActivityIds reads the first distributor's activity ids from the server data, to show whether
 * sharing also added the activity to the shop. The success test loads the shop session first; the
 * refusal test changes server data after the screen opens, so the check is made at share time.
 */
package com.shop.xiaolancang.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forwarding a whole activity as a link. */
public class HomeShareSetActivityTest extends AppTestCase {

    static HomeShareSetActivity openFromActivityPage(long activityId) {
        ActivityDetailActivity page = ActivityDetailActivityTest.open(activityId);
        app.countdown.ActivityStarter.addActivity(page);
        page.findViewById(R.id.tv_share_full).performClick();
        // getNextStartedActivity returns the intent the click started without launching it. The
        // assert checks its target, then that same intent, extras included, builds the screen
        // under test.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeShareSetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeShareSetActivity.class, intent).setup().get();
    }

    /** Confirms, and picks a platform in the share popup. */
    static void share(HomeShareSetActivity activity, int platformId) {
        activity.findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs queued main-thread work, so the share popup is shown before
        // getLatestDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(platformId).performClick();
    }

    /** The activities on sale in shop 1. */
    java.util.List<Long> shopActivityIds() {
        // The first distributor's activityIds array is converted to Long, so membership checks
        // need long literals such as 4L.
        JSONArray ids = server.data.getJSONArray("distributors").getJSONObject(0).getJSONArray("activityIds");
        return ids.toJavaList(Long.class);
    }

    @Test
    public void sharesTheEditedLinkToMomentsAndAddsTheActivityToTheShop() {
        loginAs("13800000001");
        // The expected link below carries shop 1 and activity 4, so the signed-in owner's
        // distributor id is loaded before the screen opens.
        ShopSession.loadShop();
        HomeShareSetActivity activity = openFromActivityPage(4);
        EditText text = activity.findViewById(R.id.et);
        // The text box starts filled with the activity's title followed by its end time.
        assertEquals("山野坚果年货节#活动截止日期（2030-12-31 20:00:00截单）", text.getText().toString());

        text.setText("云南坚果上新啦");
        activity.findViewById(R.id.tv_two).performClick();
        share(activity, R.id.tv_share_circle);

        Intent[] chooser = new Intent[1];
        // The chooser is started after asynchronous work, so the test polls. Each read is stored
        // in the one-slot array because the lambda cannot assign a local.
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals("分享到朋友圈", chooser[0].getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("云南坚果上新啦"));
        assertTrue(body, body.contains("全场19.90元起，总共2款"));
        // The link joins shop id 1 with activity id 4.
        assertTrue(body, body.contains("http://h5.shop.example/shopDetail/1/4?isSoldOut=1"));
        // Sharing also added activity 4 to the shop's list on the server.
        assertTrue(shopActivityIds().contains(4L));
    }

    @Test
    public void anEndedActivityIsRefusedAndNotShared() {
        loginAs("13800000001");
        HomeShareSetActivity activity = openFromActivityPage(4);
        // The end time of the entry at index 3 is moved into the past only after the screen has
        // opened, so the refusal comes from the check made when sharing.
        server.data.getJSONArray("activities").getJSONObject(3).put("endTime", "2024-07-01 20:00:00");
        share(activity, R.id.tv_share_wechat);
        await(() -> "活动已结束".equals(ActivityDetailActivityTest.latestToast()));
        // On refusal, no chooser is started and the shop's list stays without 4.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(shopActivityIds().contains(4L));
    }
}
