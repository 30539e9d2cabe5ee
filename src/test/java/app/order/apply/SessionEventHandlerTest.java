/*
 * Checks how a session survives a restart and how it ends. The first test logs in, then drops the
 * in-memory user, token and wait-pay time as a restart would, and expects SplashActivity to
 * rebuild the user from what was stored and MainActivity to fetch the wait-pay time. The second
 * resets the server after logging in, so the stored login is refused and the splash screen signs
 * the user out before opening the main screen.
 */
package app.order.apply;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.main.view.SplashActivity;
import com.union.xlc.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.AppSettings;
import app.user.session.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A stored login is restored on start (user, distributor, order/waitPayTime), and a
 * session the server no longer knows (P03) signs the user out.
 */
public class SessionEventHandlerTest extends AppTestCase {

    @Test
    public void aStoredLoginIsRestoredOnStart() {
        SPUtils.getInstance().put("isFirstOpenApp", true);
        loginAs("13800000001");
        // the app starts again: only what it stored is left
        UserManager.instance = null;
        // Clearing the in-memory token and wait-pay time, with the UserManager singleton dropped,
        // leaves only stored data for the splash screen to restore from.
        AppSettings.token = "";
        AppSettings.setWaitPayTime(0);

        Robolectric.buildActivity(SplashActivity.class).setup();
        UserManager user = UserManager.getInstance();
        // The wait ends only when both the user info and a non-zero distributor id have been
        // restored.
        await(() -> user.getUserInfo() != null && user.getDistributorId() != 0);
        assertTrue(user.isLoggedIn());
        assertEquals("13800000001", user.getUserInfo().getPhone());
        assertEquals(1, user.getDistributorId());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The expected time is read from the server's own orderRules table, so the test follows
        // whatever the seed data holds.
        long waitPayTime = server.table("orderRules").getJSONObject(0).getLongValue("waitPayTime");
        await(() -> AppSettings.waitPayTime == waitPayTime);
    }

    @Test
    public void anExpiredSessionSignsTheUserOut() throws Exception {
        loginAs("13800000002");
        // Resetting after loginAs leaves the app holding a token that, per the class comment, the
        // server then answers with P03.
        server.reset();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> !AppSettings.isLogin());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Even after signing out, the splash screen goes on to MainActivity.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
