/*
 * Tests creating a shop from the shop tab. openCreateMode logs in user 3, opens MainActivity on
 * tab 1, taps the join button and builds the ShopSettingActivity it starts. A successful save must
 * add a distributors row for user 3, set hasShop on the user and make the dashboard show the new
 * name after the main screen resumes. Saving without a logo shows a toast and writes nothing, and
 * a signed-out user is sent to log in.
 */
package app.shop.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.shop.base.widget.bottomnav.BottomNavigation;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.shop.view.ShopSettingActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.user.session.UserManager;

import static app.shop.ui.ShopScreens.click;
import static app.shop.ui.ShopScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The shop tab's join page opens the shop settings in create mode, which opens the shop. */
public class NewShopFragmentTest extends AppTestCase {

    /**
     * The controller is kept rather than just the activity, so the success test can pause and
     * resume the main screen.
     */
    private ActivityController<MainActivity> main;

    private ShopSettingActivity openCreateMode() {
        loginAs("13800000003");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigation) main.get().findViewById(R.id.navigation_bottom_menu)).selectTab(1);
        idle();
        // click taps the button, checks that ShopSettingActivity was started and builds it from
        // that intent.
        return click(main.get().findViewById(R.id.tv_join_store), ShopSettingActivity.class);
    }

    @Test
    public void opensAShopWithAPickedLogo() throws Exception {
        ShopSettingActivity setting = openCreateMode();
        ((EditText) setting.findViewById(R.id.et_shop_name)).setText("小周的店");
        // pickFromAlbum answers the picker with a small temporary file, which the screen then
        // uploads.
        ShopScreens.pickFromAlbum(setting, setting.findViewById(R.id.iv_shop_logo));
        // The logo URL is only set once the upload returns, and saving needs it.
        await(() -> !setting.getLogoUrl().isEmpty());

        setting.findViewById(R.id.tv_save).performClick();
        await(setting::isFinishing);
        // The new shop is looked up by its owner, user 3, in the server's distributors table.
        JSONObject shop = server.find("distributors", "userId", 3);
        assertEquals("小周的店", shop.getString("distributorName"));
        assertEquals(setting.getLogoUrl(), shop.getString("image"));
        // The local user record must also change, so the shop tab knows the user now has a shop.
        assertEquals(1, UserManager.getInstance().getUserInfo().getHasShop());
        // back on the shop tab, the new shop's dashboard shows
        main.pause().resume();
        // Resuming refreshes the shop tab, and idling runs the posted work before the name is
        // awaited.
        idle();
        TextView name = main.get().findViewById(R.id.tv_shop_name);
        await(() -> name.getText().length() > 0);
        assertEquals("小周的店", name.getText().toString());
    }

    @Test
    public void aShopNeedsALogo() {
        ShopSettingActivity setting = openCreateMode();
        ((EditText) setting.findViewById(R.id.et_shop_name)).setText("小周的店");
        // Without a picked logo, the save is refused before any request is made.
        setting.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("请选择店铺头像", ShopScreens.toast());
        assertFalse(setting.isFinishing());
        // No distributors row for user 3 proves nothing was sent to the server.
        assertNull(server.find("distributors", "userId", 3));
    }

    @Test
    public void aSignedOutUserIsSentToLogIn() {
        // No login here, so the join button must lead to LoginActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigation) main.get().findViewById(R.id.navigation_bottom_menu)).selectTab(1);
        idle();
        main.get().findViewById(R.id.tv_join_store).performClick();
        ShopScreens.started(LoginActivity.class);
    }
}
