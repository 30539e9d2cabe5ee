/*
 * Edits the shop settings screen opened from the dashboard and checks what it saves to the
 * server's distributor row. openSettings waits until the dashboard shows the shop name, so the
 * settings screen opens with loaded data. Each test changes fields and taps save, then waits for
 * the screen to finish before it reads the server. The markup buttons, the custom field, the sync
 * switch and the QR-code picker each change one saved field.
 */
package com.shop.xiaolancang.shop.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.shop.ui.ShopScreens;

import static app.shop.ui.ShopScreens.click;
import static app.shop.ui.ShopScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop settings in edit mode, opened from the dashboard. */
public class ShopSettingActivityTest extends AppTestCase {

    private ShopSettingActivity openSettings() {
        loginAs("13800000001");
        MainActivity main = ShopScreens.openShopTab();
        TextView name = main.findViewById(R.id.tv_shop_name);
        // The settings button is tapped only after the shop name appears, so the dashboard's shop
        // data has loaded.
        await(() -> name.getText().length() > 0);
        return click(main.findViewById(R.id.tv_shop_setting), ShopSettingActivity.class);
    }

    @Test
    public void savesNameMarkupSyncAndANewQrCode() throws Exception {
        ShopSettingActivity setting = openSettings();
        EditText name = setting.findViewById(R.id.et_shop_name);
        CompoundButton sync = setting.findViewById(R.id.sv_touch_id);
        assertEquals("小林的好物小店", name.getText().toString());
        // The tv_no_add markup option is disabled when the screen opens.
        assertFalse(setting.findViewById(R.id.tv_no_add).isEnabled());
        assertTrue(sync.isChecked());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_qr).getVisibility());

        name.setText("小林的店");
        // Taking the +10 markup and flipping the sync switch off make increasePrice 10 and
        // autoSyncActivity 0 after saving.
        setting.findViewById(R.id.tv_add_ten).performClick();
        sync.performClick();
        // The QR URL is kept before picking, because the upload finishes later and only a changed
        // URL proves the new code arrived.
        String oldQrCode = setting.getQrCodeUrl();
        ShopScreens.pickFromAlbum(setting, setting.findViewById(R.id.ll_qr));
        await(() -> !setting.getQrCodeUrl().equals(oldQrCode));
        setting.findViewById(R.id.tv_save).performClick();
        // Saving finishes the screen only after the server accepts, so the server row can be read
        // once isFinishing turns true.
        await(setting::isFinishing);

        JSONObject shop = server.find("distributors", "userId", 1);
        assertEquals("小林的店", shop.getString("distributorName"));
        assertEquals(10, shop.getIntValue("increasePrice"));
        assertEquals(0, shop.getIntValue("autoSyncActivity"));
        assertEquals(setting.getQrCodeUrl(), shop.getString("qrCode"));
        // The avatar is not changed here, so the saved image keeps its existing file.
        assertTrue(shop.getString("image").endsWith("files/shop-avatar.png"));
    }

    @Test
    public void keepsTheQrCodeWhenNoneIsPicked() {
        ShopSettingActivity setting = openSettings();
        setting.findViewById(R.id.tv_add_five).performClick();
        setting.findViewById(R.id.tv_save).performClick();
        await(setting::isFinishing);
        JSONObject shop = server.find("distributors", "userId", 1);
        assertEquals(5, shop.getIntValue("increasePrice"));
        // With no picture picked, the saved QR code stays the server's existing file.
        assertTrue(shop.getString("qrCode").endsWith("files/shop-qrcode.png"));
    }

    @Test
    public void aCustomMarkupIsTypedAndMayNotBeEmpty() {
        ShopSettingActivity setting = openSettings();
        // Choosing the custom markup with the field left empty blocks the save: a toast is shown
        // and the screen stays open.
        setting.findViewById(R.id.tv_custom_price).performClick();
        setting.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("加价不能为空", ShopScreens.toast());
        assertFalse(setting.isFinishing());

        EditText custom = setting.findViewById(R.id.et_custom_price);
        // Typing 1500 leaves 150 in the field, so the field keeps at most three characters. Saving
        // then stores 150.
        custom.setText("1500");
        assertEquals("150", custom.getText().toString());
        setting.findViewById(R.id.tv_save).performClick();
        await(setting::isFinishing);
        assertEquals(150, server.find("distributors", "userId", 1).getIntValue("increasePrice"));
    }
}
