/*
 * Tests adding and editing addresses through AddAddressActivity. type fills a field, pickRegion
 * drives the region popup, and addressList opens the address manager and waits for the user's two
 * addresses. One test adds a default address and checks that the old default loses that flag; one
 * edits the second address and checks that its other fields are kept; one saves repeatedly to show
 * each missing-field toast in order and then the server's refusal.
 */
package com.shop.xiaolancang.address.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.shop.xiaolancang.widget.wheel.WheelView;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding and editing an address, with the region picker. */
public class AddAddressActivityTest extends ScreenTestCase {

    /**
     * Sets the text directly, without simulating key presses.
     */
    private static void type(AddAddressActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the region picker, waits for the three wheels, moves the district wheel and confirms. */
    private static void pickRegion(AddAddressActivity activity, int district) {
        // The tap opens the picker popup, which popup then returns.
        activity.findViewById(R.id.tv_select_address).performClick();
        View picker = popup();
        WheelView provinces = picker.findViewById(R.id.id_province);
        WheelView districts = picker.findViewById(R.id.id_district);
        // The wheels are filled after the popup opens; the wait needs the seeded 2 provinces and 3
        // districts before a district can be chosen.
        await(() -> provinces.getViewAdapter() != null && provinces.getViewAdapter().getItemsCount() == 2
                && districts.getViewAdapter() != null && districts.getViewAdapter().getItemsCount() == 3);
        // Only the district wheel moves; province and city stay on their first entries.
        districts.setCurrentItem(district);
        // Confirming writes the chosen region into the address field.
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    private static AddressManagerActivity addressList() {
        // An empty Intent, so the manager opens with no extras.
        AddressManagerActivity list = Robolectric.buildActivity(AddressManagerActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.address_list);
        // The list must hold this user's two addresses before a row can be used.
        await(() -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void addsADefaultAddressPickedWithTheRegionWheels() {
        loginAs("13800000001");
        AddressManagerActivity list = addressList();
        list.findViewById(R.id.btn_add_address).performClick();
        // next checks the started activity is AddAddressActivity and builds it.
        AddAddressActivity activity = next(list, AddAddressActivity.class);
        assertTrue(textOf(activity).contains("新建收货地址"));

        type(activity, R.id.et_receiver_name, "王芳");
        type(activity, R.id.et_phone_number, "13911112222");
        // District index 1 is the one stored as district 330108 and shown in the region text
        // asserted next.
        pickRegion(activity, 1);
        assertEquals("浙江省 杭州市 滨江区", ((TextView) activity.findViewById(R.id.tv_select_address)).getText().toString());
        type(activity, R.id.et_detail_address, "江南大道 3850 号");
        // This switch marks the new address as default, so address 1 must lose its default flag.
        activity.findViewById(R.id.sv_touch_id).performClick();
        activity.findViewById(R.id.toolbar_more).performClick();

        await(activity::isFinishing);
        // The new address gets id 4, after the three already on the server.
        JSONObject added = server.byId("userAddresses", 4);
        assertEquals("王芳", added.getString("receiverName"));
        assertEquals(330108, added.getIntValue("districtId"));
        assertEquals("江南大道 3850 号", added.getString("detailAddress"));
        assertTrue(added.getBooleanValue("isDefault"));
        assertFalse(server.byId("userAddresses", 1).getBooleanValue("isDefault"));
    }

    @Test
    public void editsAnAddressFromTheList() {
        loginAs("13800000001");
        AddressManagerActivity list = addressList();
        // Row 1 of the list is address 2, whose stored region is shown on the edit screen.
        row(list.findViewById(R.id.address_list), 1).findViewById(R.id.tv_edit_address).performClick();
        AddAddressActivity activity = next(list, AddAddressActivity.class);
        assertTrue(textOf(activity).contains("编辑收货地址"));
        assertEquals("浙江省 宁波市 鄞州区", ((TextView) activity.findViewById(R.id.tv_select_address)).getText().toString());

        type(activity, R.id.et_detail_address, "天童南路 600 号");
        activity.findViewById(R.id.toolbar_more).performClick();

        await(activity::isFinishing);
        JSONObject edited = server.byId("userAddresses", 2);
        assertEquals("天童南路 600 号", edited.getString("detailAddress"));
        // Only the detail line was changed; the district and receiver name must stay as they were
        // stored.
        assertEquals(330212, edited.getIntValue("districtId"));
        assertEquals("林晓", edited.getString("receiverName"));
    }

    @Test
    public void asksForEachFieldAndShowsTheServerRefusal() {
        loginAs("13800000001");
        // Built straight from an empty intent, so the screen is in add mode with every field
        // empty.
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, new Intent()).setup().get();
        View save = activity.findViewById(R.id.toolbar_more);
        // Each save shows a toast for the first empty field in the order name, phone, region,
        // detail, so the fields are filled one at a time.
        save.performClick();
        assertEquals("请填写收货人地址", toast());
        type(activity, R.id.et_receiver_name, "王芳");
        save.performClick();
        assertEquals("请填写收货人手机号", toast());
        // A short number is enough to pass the local check, since the next toast is about the
        // region, not the phone.
        type(activity, R.id.et_phone_number, "1391111");
        save.performClick();
        assertEquals("请选择地区", toast());
        pickRegion(activity, 0);
        save.performClick();
        assertEquals("请填写详细地址", toast());

        type(activity, R.id.et_detail_address, "江南大道 3850 号");
        save.performClick();
        // Only the server rejects the short number, so its message comes back asynchronously and
        // is awaited.
        await(() -> toast().equals("请输入正确的手机号码"));
        assertFalse(activity.isFinishing());
        // The server still holds three addresses, so the refused save wrote nothing.
        assertEquals(3, server.data.getJSONArray("userAddresses").size());
    }
}
