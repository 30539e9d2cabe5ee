/*
 * Walks the account settings screen and the pages it opens, each test logging in before building
 * the settings activity. Screens are reached by clicking entries and following the intents they
 * start. Results are checked on the screens, the clipboard, toasts, the session and Robolectric's
 * shadow download manager. Where the app has no endpoint, the tests pin the placeholder rows the
 * screen shows.
 */
package com.shop.xiaolancang.my.view;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bankcard.BankCardListActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.AppSettings;
import app.user.session.UserManager;

import static com.shop.xiaolancang.my.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account settings and the pages they open. */
public class SettingsScreensTest extends AppTestCase {

    @Test
    public void settingsShowTheUserClearTheCacheAndLogOut() throws Exception {
        loginAs("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // A 3072-byte file in the cache directory gives a known cache size: 3072 / 1024 = 3, shown
        // as 3.00KB. Clearing must then delete the file and show 0K.
        File cached = new File(app.getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("店主小林", text(activity, R.id.tv_name));
        assertEquals("13800000001", text(activity, R.id.tv_number));
        assertEquals("3.00KB", text(activity, R.id.tv_cache));

        activity.findViewById(R.id.rl_clear_cache).performClick();
        idle();
        // Clearing the cache and logging out each ask for confirmation in a popup, and clickText
        // presses its 确定 button and idles so the handler runs.
        clickText(latestPopup(), "确定");
        assertEquals("0K", text(activity, R.id.tv_cache));
        assertFalse(cached.exists());
        assertEquals("清空缓存成功", toast());

        activity.findViewById(R.id.tv_logout).performClick();
        idle();
        clickText(latestPopup(), "确定");
        // Logout is awaited on the session, after which the saved token must be the empty string
        // and the main screen must have been started.
        await(() -> !UserManager.getInstance().isAuthenticated());
        assertEquals("", AppSettings.getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAccountPageTellsHowToCancel() {
        loginAs("13800000001");
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // The cancel-account entry opens a text page, and only its warning sentence is checked.
        settings.findViewById(R.id.tv_cancle_user).performClick();
        CancleUserActivity activity = follow(settings, CancleUserActivity.class);
        assertTrue(textOf(activity).contains("注销账户后，账户中的信息将无法找回"));
    }

    @Test
    public void aboutUsCopiesTheContactAndDownloadsTheNewVersion() throws Exception {
        loginAs("13800000001");
        grantPhotoPermissions();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_about_us).performClick();
        AboutUsActivity activity = follow(settings, AboutUsActivity.class);
        assertEquals("V1.0.0", text(activity, R.id.tv_version_name));
        // The policy link is routed through ARouter, which must first be pointed at this test's
        // application. For the same reason the started intent is read from the application rather
        // than from the activity.
        routeFromThisApplication();
        activity.findViewById(R.id.tv_protect_policy).performClick();
        android.content.Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.shop.base.base.WebViewActivity", web.getComponent().getClassName());
        // The web screen receives the policy page address in its mUrl extra.
        assertEquals("http://h5.mall.example/protocol", web.getStringExtra("mUrl"));

        activity.findViewById(R.id.rl_contact_us).performClick();
        ContactUsActivity contact = follow(activity, ContactUsActivity.class);
        // The behalf text copies the contact id to the clipboard and confirms with a toast.
        contact.findViewById(R.id.tv_behalf).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact_demo01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // lastClickTime is set to 0 before the update click so that a time kept from the earlier
        // clicks does not affect it.
        app.share2.ClickUtils.lastClickTime = 0;
        activity.findViewById(R.id.rl_version_updata).performClick();
        await(() -> "正在下载新版本".equals(toast()));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is enqueued, pointing at the apk the test server offers under
        // files/.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.baseUrl() + "files/xlc-1.1.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void bankCardsShowTheCardsAsWritten() {
        loginAs("13800000001");
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_bank_card).performClick();
        // follow checks that the started intent names BankCardListActivity before building it.
        BankCardListActivity activity = follow(settings, BankCardListActivity.class);
        // no card endpoint: the screen shows its three blank cards
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_bank_card)).getAdapter().getItemCount());
    }
}
