/*
 * Tests the Mine tab inside MainActivity. mine finds the MineFragment among the activity's
 * fragments and returns its view, because other tabs reuse the same ids and an activity-wide
 * lookup could hit the wrong tab; text reads a TextView from that view. chooseTab clicks a
 * bottom-navigation child and runs the main looper so the tab switch completes. The tests check
 * the signed-in figures and badges, the unread dot after leaving and returning to the tab, the
 * screens each entry opens, the common-questions page, and the signed-out state.
 */
package app.myorder.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.message.view.MessageActivity;
import com.shop.xiaolancang.my.view.AccountMoneyActivity;
import com.shop.xiaolancang.my.view.UserInfoActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab. */
public class MineFragmentTest extends AppTestCase {

    /** The Mine tab's view (other tabs use the same ids). */
    static View mine(MainActivity main) {
        // Only a MineFragment instance counts; the search stops at the first one found.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return fragment.getView();
        }
        // Failing here rather than returning null makes a test on the wrong tab fail with a clear
        // message.
        throw new AssertionError("no Mine tab");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) mine(main).findViewById(id)).getText().toString();
    }

    /** Opens the main screen and chooses a tab of its bottom navigation. */
    static void chooseTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.navigation_bottom_menu)).getChildAt(index).performClick();
        // Idling the main looper runs the posted fragment transaction, so the tab's views exist
        // when the caller looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsProfileBadgesBannerAndFigures() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 of the bottom navigation is the Mine tab in these tests.
        chooseTab(main, 3);
        // The profile, the order counts and the banner load separately, so the wait covers all
        // three before any assertion.
        await(() -> mine(main).findViewById(R.id.tv_feed_num).getVisibility() == View.VISIBLE
                && text(main, R.id.tv_to_pay_num).length() > 0
                && mine(main).findViewById(R.id.cd_auto_banner).getVisibility() == View.VISIBLE);
        // The order counts come from the orders seeded on the server for this user.
        assertEquals("2", text(main, R.id.tv_to_pay_num));
        assertEquals("2", text(main, R.id.tv_to_send_num));
        assertEquals("2", text(main, R.id.tv_to_receive_num));
        assertEquals("3", text(main, R.id.tv_to_be_service_num));
        assertEquals("店主小林", text(main, R.id.tv_name));
        assertEquals("13800000001", text(main, R.id.tv_number));

        // the sales figures have no endpoint: the tabs show the figures written in the screen
        mine(main).findViewById(R.id.tv_seven).performClick();
        // The seven-day tab shows a fixed figure from the layout, as the comment above says, so no
        // wait is needed.
        assertEquals("50", text(main, R.id.tv_sales_piece_num));

        // back on the tab, the dot tells of the unread notices (2 logistics + 2 official)
        assertEquals(View.GONE, mine(main).findViewById(R.id.iv_point).getVisibility());
        // Leaving the tab and coming back makes it load again, which is when the unread dot is
        // shown.
        chooseTab(main, 0);
        chooseTab(main, 3);
        await(() -> mine(main).findViewById(R.id.iv_point).getVisibility() == View.VISIBLE);

        mine(main).findViewById(R.id.iv_message).performClick();
        // Each getNextStartedActivity call consumes one intent, so each click is checked against
        // exactly the screen it started.
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine(main).findViewById(R.id.ll_info).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine(main).findViewById(R.id.ll_settlement).performClick();
        Intent money = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountMoneyActivity.class.getName(), money.getComponent().getClassName());
        // The settlement entry opens the money screen at index 1, read with -1 as the missing
        // default.
        assertEquals(1, money.getIntExtra("index", -1));
    }

    @Test
    public void commonQuestionsOpenInTheWebView() throws Exception {
        // ARouter keeps the application of the first test of the run: it gets this test's one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, 3);
        mine(main).findViewById(R.id.tv_common_question).performClick();
        // The route is started through the application set above, so the intent is read from the
        // application's shadow, not the activity's.
        Intent web = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.shop.base.base.WebViewActivity", web.getComponent().getClassName());
        assertEquals("常见问题", web.getStringExtra("mTitle"));
    }

    @Test
    public void signedOutMineTabAsksToSignIn() {
        // No loginAs call here, so the tab is shown signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("hi，您还未登录", text(main, R.id.tv_name));
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.tv_login).getVisibility());
        mine(main).findViewById(R.id.iv_message).performClick();
        // While signed out, the message button leads to the login screen instead of the messages.
        assertEquals("com.shop.xiaolancang.login.view.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
