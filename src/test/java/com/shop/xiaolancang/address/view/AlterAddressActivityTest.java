/*
 * Exercises the screen that changes an order's delivery address. It is opened with the order
 * number and the current address. Tapping the address row opens the address manager for a result,
 * the screen then shows the picked address, and confirm sends the change to the server. The
 * picker's result is fed back by hand through Robolectric's receiveResult. One test follows a
 * successful move and reads the order back from the server data. The other checks the guard
 * against confirming with no new address, and the server's refusal for an order that has already
 * shipped.
 */
package com.shop.xiaolancang.address.view;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing an order's address to one picked from the address list. */
public class AlterAddressActivityTest extends ScreenTestCase {

    /** The screen as an order opens it (openAlterAddress): the order's receiver and address text. */
    private static AlterAddressActivity open(String orderNo, String address) {
        // Builds the order's current address the way openAlterAddress passes it, with receiver,
        // phone and one-line address text; no id is set.
        AddressInfo current = new AddressInfo();
        current.setReceiverName("林晓");
        current.setReceiverPhone("13800000001");
        current.setDetailAddress(address);
        // addressInfo fills the header line of receiver and phone, and orderNo names the order
        // that confirm updates.
        Intent intent = new Intent().putExtra("addressInfo", current).putExtra("orderNo", orderNo);
        return Robolectric.buildActivity(AlterAddressActivity.class, intent).setup().get();
    }

    @Test
    public void movesTheOrderToAPickedAddress() {
        loginAs("13800000001");
        AlterAddressActivity activity = open("20240620101500101", "浙江省杭州市西湖区文三路 90 号东部软件园 3 号楼 501");
        assertTrue(textOf(activity).contains("林晓 13800000001"));

        activity.findViewById(R.id.ll_alert_address).performClick();
        // peek leaves the started intent in place so next(...) can build the picker from it; the
        // intent is kept so the result can be matched to its request.
        Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // 111 is the request code the screen uses when it asks for an address.
        assertEquals(111, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        AddressManagerActivity picker = next(activity, AddressManagerActivity.class);
        RecyclerView list = picker.findViewById(R.id.address_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // The picker's own result code and intent are handed back, so this checks that both
        // screens agree on the addressInfo key.
        shadowOf(activity).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // On screen the picked address is split into parts with spaces, while the order on the
        // server stores it joined.
        assertTrue(textOf(activity), textOf(activity).contains("浙江省 宁波市 鄞州区 天童南路 588 号 12 幢 1 单元 302"));

        activity.findViewById(R.id.tv_confirm).performClick();
        await(activity::isFinishing);
        // 100 is the code the screen finishes with after a successful change, not RESULT_OK.
        assertEquals(100, shadowOf(activity).getResultCode());
        JSONObject order = server.find("orders", "orderNo", "20240620101500101");
        assertEquals(2, order.getIntValue("addressId"));
        assertEquals("浙江省宁波市鄞州区天童南路 588 号 12 幢 1 单元 302", order.getString("orderAddress"));
    }

    @Test
    public void asksForANewAddressAndShowsTheServerRefusal() {
        loginAs("13800000001");
        AlterAddressActivity activity = open("20240617090000105", "浙江省杭州市西湖区文三路 90 号东部软件园 3 号楼 501");
        // Confirming before any address is picked only shows a toast and changes nothing.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择新的地址", toast());

        activity.findViewById(R.id.ll_alert_address).performClick();
        // get, unlike peek, consumes the started intent; no picker is built here, and a result
        // holding only an id is handed back instead.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressInfo picked = new AddressInfo();
        picked.setId(2);
        // An AddressInfo that carries only id 2 is enough for confirm to send the request.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("addressInfo", picked));
        activity.findViewById(R.id.tv_confirm).performClick();
        // The server refuses this order, so the screen stays open and the order keeps address id
        // 1.
        await(() -> toast().equals("订单已发货，不能修改收货地址"));
        assertFalse(activity.isFinishing());
        assertEquals(1, server.find("orders", "orderNo", "20240617090000105").getIntValue("addressId"));
    }
}
