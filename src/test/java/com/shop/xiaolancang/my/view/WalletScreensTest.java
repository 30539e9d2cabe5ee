/*
 * Reaches the balance and shop-performance screens from the Mine tab of the main activity and
 * checks the placeholder content they show. mineTab clicks the fourth bottom tab and returns the
 * Mine fragment's view, whose entries start the screen that follow then builds. shownRows counts
 * the rows of whichever balance list fragment is resumed, so switching tabs changes which list is
 * counted.
 */
package com.shop.xiaolancang.my.view;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.myorder.ui.AccountMoneyFragment;
import app.myorder.ui.MineFragment;

import static com.shop.xiaolancang.my.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The balance and the shop's performance, opened from the Mine tab. */
public class WalletScreensTest extends AppTestCase {

    private static View mineTab(MainActivity main) {
        ((android.view.ViewGroup) main.findViewById(R.id.navigation_bottom_menu)).getChildAt(3).performClick();
        // Idling runs the tab switch so that getFragments already includes the Mine fragment.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return fragment.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private static int shownRows(AccountMoneyActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment is counted. When none is resumed, -1 comes back and fails
            // the count check with a visible mismatch instead of an exception.
            if (fragment instanceof AccountMoneyFragment && fragment.isResumed()) {
                return ((RecyclerView) fragment.getView().findViewById(R.id.rv)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void balanceShowsPendingThenWithdrawableLists() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).findViewById(R.id.ll_settlement).performClick();
        AccountMoneyActivity activity = follow(main, AccountMoneyActivity.class);
        // no wallet endpoint: each list shows the three blank rows its presenter makes (after 100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, shownRows(activity));
        assertEquals("待结算金额", text(activity, R.id.tv_action));

        // Switching to the withdrawable tab resumes the other list fragment and changes the header
        // label, and its rows again need the delay to pass.
        activity.findViewById(R.id.tv_cash_withdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, shownRows(activity));
        assertEquals("可提现金额", text(activity, R.id.tv_action));
    }

    @Test
    public void shopPerformanceShowsItsRows() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).findViewById(R.id.cd_achievement).performClick();
        ShopAchievementActivity activity = follow(main, ShopAchievementActivity.class);
        // no statistics endpoint: two blank rows, and the tabs only move the marker
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_shop_achievement)).getAdapter().getItemCount());
        // Clicking the second tab only changes selectedTab, which must then equal the tabTwo
        // field.
        activity.findViewById(R.id.tv_two).performClick();
        assertEquals(activity.tabTwo, activity.selectedTab);
    }
}
