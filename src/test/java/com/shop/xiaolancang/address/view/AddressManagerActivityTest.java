/*
 * Drives the address manager screen against the test server's data. Each test logs in a fixture
 * user, opens the screen either through the navigation helper or by building it from an intent,
 * and waits for the address list to fill before tapping rows. A delete goes through the confirm
 * popup and is checked both on screen and in the server's userAddresses records. With type 1 in
 * the intent, tapping a row ends the screen with that address as its result. The waits are needed
 * because the list is filled only after the screen's request answers.
 */
package com.shop.xiaolancang.address.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.constants.NavigationKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list and deleting an address; picking one for the screen that asked. */
public class AddressManagerActivityTest extends ScreenTestCase {

    @Test
    public void listsMyAddressesAndDeletesOneAfterConfirming() {
        // The first fixture user owns two addresses, ids 1 and 2, and the wait below counts on
        // that.
        loginAs("13800000001");
        // Goes through the same entry point the app uses; opened(...) is then expected to return
        // the screen that call started.
        NavigationKt.openAddressManagerSimple();
        AddressManagerActivity activity = opened(AddressManagerActivity.class);
        RecyclerView list = activity.findViewById(R.id.address_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        String text = textOf(activity);
        assertTrue(text, text.contains("浙江省 杭州市 西湖区 文三路 90 号东部软件园 3 号楼 501"));
        assertTrue(text, text.contains("浙江省 宁波市 鄞州区 天童南路 588 号 12 幢 1 单元 302"));

        // Row 1 is the second address, id 2, so deleting it must leave id 1 on the server and the
        // first address on screen.
        row(list, 1).findViewById(R.id.tv_delete_address).performClick();
        assertTrue(textOf(popup()).contains("是否删除地址?"));
        // Only the popup's confirm button sends the delete; the count is awaited because the list
        // refreshes after the server answers.
        popup().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.byId("userAddresses", 2));
        assertTrue(server.byId("userAddresses", 1) != null);
        assertTrue(textOf(activity).contains("文三路 90 号"));
    }

    @Test
    public void withNoAddressLeftTheEmptyViewShows() {
        // The second fixture user starts with a single address, id 3.
        loginAs("13800000002");
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.address_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_delete_address).performClick();
        popup().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        // Once the last address is gone, the list view is hidden rather than left empty, and the
        // empty text takes its place.
        await(() -> list.getVisibility() == View.GONE);
        assertNull(server.byId("userAddresses", 3));
        assertTrue(textOf(activity), textOf(activity).contains("暂无内容"));

        // opened again, the empty answer shows the same
        AddressManagerActivity again = Robolectric.buildActivity(AddressManagerActivity.class, new Intent()).setup().get();
        // A fresh screen must reach the same hidden list from an empty server answer, not only
        // from a local delete.
        await(() -> again.findViewById(R.id.address_list).getVisibility() == View.GONE);
        assertTrue(textOf(again), textOf(again).contains("暂无内容"));
    }

    @Test
    public void pickingAnAddressHandsItBackToTheScreenThatAsked() {
        loginAs("13800000001");
        // Type 1 puts the screen in picking mode, where tapping a row ends the screen with that
        // address as its result.
        Intent asked = new Intent().putExtra("type", 1);
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class, asked).setup().get();
        RecyclerView list = activity.findViewById(R.id.address_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Tapping the row itself, not its delete button, picks the address; the screen finishes at
        // once, so there is no wait.
        row(list, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the whole AddressInfo under the addressInfo key, so the caller gets
        // the id and the detail text without asking the server.
        AddressInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("addressInfo");
        assertEquals(2, picked.getId());
        assertEquals("天童南路 588 号 12 幢 1 单元 302", picked.getDetailAddress());
    }
}
