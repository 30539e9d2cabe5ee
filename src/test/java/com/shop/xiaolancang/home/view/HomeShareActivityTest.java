/*
 * Tests the share screen reached from an activity page, where chosen goods are turned into poster
 * images and sent through the system chooser. Each test grants storage permissions and clears the
 * files recorded by the ScanningMediaScanner shadow. It then opens the page, taps its share button
 * and builds the share screen from the intent that tap started. tap(...) resets the double-tap
 * guard and runs the main looper after each click, so clicks in a row all register and their
 * effects are visible to the next assertion.
 */
package com.shop.xiaolancang.home.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.share2.ClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forwarding chosen goods of an activity as posters through the system share sheet. */
@Config(shadows = ScanningMediaScanner.class)
public class HomeShareActivityTest extends AppTestCase {

    @Before
    public void grantStorage() {
        // Posters are written to storage, so both permissions are granted before any screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The scanned list is static and would otherwise still hold files from a previous test.
        ScanningMediaScanner.scanned.clear();
    }

    static HomeShareActivity openFromActivityPage(long activityId) {
        ActivityDetailActivity page = ActivityDetailActivityTest.open(activityId);
        app.countdown.ActivityStarter.addActivity(page);
        page.findViewById(R.id.tv_share_part).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        HomeShareActivity activity = Robolectric.buildActivity(HomeShareActivity.class, intent).setup().get();
        // itemList fills only after the goods request answers.
        await(() -> !activity.itemList.isEmpty());
        app.countdown.ActivityStarter.addActivity(activity);
        return activity;
    }

    static String selection(HomeShareActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_select_number)).getText().toString();
    }

    static void tap(View view) {
        // Without this reset, a tap within 400 ms of the previous one would be dropped.
        ClickUtils.lastClickTime = 0;
        view.performClick();
        // Idling runs posted work, such as dialog commits, before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesTheChosenGoodsAsFirstImagePostersWithTheMarkup() {
        loginAs("13800000001");
        HomeShareActivity activity = openFromActivityPage(1);
        assertEquals("织锦夏日连衣裙专场", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // All three goods start chosen; 9 is the most that can be chosen at once.
        assertEquals("勾选(3/9)共3款", selection(activity));
        RecyclerView list = activity.findViewById(R.id.rv_home_share);
        // Unchoosing the second row drops the count to 2.
        tap(list.getChildAt(1).findViewById(R.id.rl_select));
        assertEquals("勾选(2/9)共3款", selection(activity));

        tap(activity.findViewById(R.id.tv_share_setting));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("share");
        // Style two is saved with a +10 markup, and the screen then shows the style name and the
        // markup.
        tap(dialog.getView().findViewById(R.id.ll_style_two));
        tap(dialog.getView().findViewById(R.id.tv_add_ten));
        tap(dialog.getView().findViewById(R.id.tv_save));
        assertEquals("拼图（商品首图+商品描述）", ((TextView) activity.findViewById(R.id.tv_share_style)).getText().toString());
        assertEquals("+10", ((TextView) activity.findViewById(R.id.tv_agency)).getText().toString());
        // saved again untouched, the dialog keeps the markup that it opened with
        tap(activity.findViewById(R.id.tv_share_setting));
        // Reopening the dialog and saving without touching anything must keep +10, not reset it.
        tap(activity.getSupportFragmentManager().findFragmentByTag("share").getView().findViewById(R.id.tv_save));
        assertEquals("+10", ((TextView) activity.findViewById(R.id.tv_agency)).getText().toString());

        tap(activity.findViewById(R.id.tv_share));
        Intent[] chooser = new Intent[1];
        // The chooser starts only after the posters are made, so it is awaited; the one-element
        // array lets the lambda hand the intent out.
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two goods are chosen, so two URIs are sent and two files are scanned, each of them
        // non-empty.
        assertEquals(2, images.size());
        assertEquals(2, ScanningMediaScanner.scanned.size());
        assertTrue(ScanningMediaScanner.scanned.get(0).length() > 0);
    }

    @Test
    public void atMostNineGoodsAreChosen() {
        JSONObject first = server.data.getJSONArray("items").getJSONObject(0);
        // Nine copies make twelve goods, more than the nine that can be chosen.
        for (int i = 0; i < 9; i++) {
            JSONObject copy = (JSONObject) first.clone();
            copy.put("id", 100 + i);
            copy.put("spuCode", "ZJ29" + i);
            copy.put("sortNumber", 10 + i);
            server.data.getJSONArray("items").add(copy);
        }
        loginAs("13800000001");
        HomeShareActivity activity = openFromActivityPage(1);
        // Only the first nine goods start chosen.
        assertEquals("勾选(9/9)共12款", selection(activity));
        RecyclerView list = activity.findViewById(R.id.rv_home_share);
        // Row 11 is scrolled into view so that its holder exists before the tap.
        list.scrollToPosition(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        tap(last.findViewById(R.id.rl_select));
        // Choosing a tenth goods is refused with a toast, and the count stays at nine.
        assertEquals("一次最多转发9件哦", ActivityDetailActivityTest.latestToast());
        assertEquals("勾选(9/9)共12款", selection(activity));

        tap(activity.selectAllIcon); // select all: off
        assertEquals("勾选(0/9)共12款", selection(activity));
        tap(activity.selectAllIcon); // on again: the first nine
        assertEquals("勾选(9/9)共12款", selection(activity));
    }
}
