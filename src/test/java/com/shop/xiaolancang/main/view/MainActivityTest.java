/*
 * Builds MainActivity under Robolectric and finds the shown tab as the BaseFragment that is not
 * hidden. One test clicks through the bottom navigation, then signs in and out to see the selected
 * tab follow the session. Another recreates the activity to check that tab fragments are not
 * duplicated. The third follows the cart badge, a view reached by position inside the cart tab,
 * through signed out, signed in, and the cart being opened. The @Before marks the privacy policy
 * accepted, so its first-start popup does not open over the screen.
 */
package com.shop.xiaolancang.main.view;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.shop.base.widget.bottomnav.BottomNavigation;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.detail.listener.HomeFragment;
import app.myorder.ui.MineFragment;
import app.shop.ui.NewShopFragment;
import app.ui.AppSettings;
import app.ui.BaseFragment;
import app.user.session.UserManager;
import shop.shoppingcart.ui.ShoppingCartFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four bottom tabs, the cart badge, and the tab following login and logout. */
public class MainActivityTest extends AppTestCase {

    @Before
    public void policyAccepted() {
        // With isFirstOpenApp stored as true, MainActivity treats the policy as accepted and shows
        // no popup.
        SPUtils.getInstance().put("isFirstOpenApp", true);
    }

    /** The fragment of the tab shown now. */
    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last non-hidden tab fragment in the list. Returns null if none is shown.
            if (fragment instanceof BaseFragment && !fragment.isHidden()) shown = fragment.getClass();
        }
        return shown;
    }

    private static View cartBadge(MainActivity main) {
        // Child 2 of the navigation is the cart tab. The badge is child 1 of that tab's first
        // child, so any change to the tab item's layout moves it.
        ViewGroup cartTab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigation_bottom_menu)).getChildAt(2);
        return ((ViewGroup) cartTab.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void switchesTabsAndFollowsLoginAndLogout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigation tabs = main.findViewById(R.id.navigation_bottom_menu);
        assertEquals(HomeFragment.class, shownTab(main));
        Class<?>[] expected = {HomeFragment.class, NewShopFragment.class, ShoppingCartFragment.class, MineFragment.class};
        // The order 1, 2, 3, 0 ends back on home and changes tab on every click. The index i picks
        // both the child clicked and the expected fragment.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            // Tab switches post fragment transactions to the main looper, and idling runs them
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], shownTab(main));
            // The fourth tab, opened while signed out, shows the not-signed-in greeting.
            if (i == 3) assertTrue(textOf(main).contains("hi，您还未登录"));
        }

        // signing in on the login screen brings the shop tab; signing out the home tab
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_num)).setText("13800000001");
        login.findViewById(R.id.tv_identify_code).performClick();
        await(() -> server.lastCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.login_identify_code)).setText(server.lastCode("13800000001"));
        login.findViewById(R.id.login_submit).performClick();
        // Signing in on a separate login screen moves the still-living main screen's selection to
        // index 1. The fragment change is then idled through.
        await(() -> tabs.getSelectedIndex() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewShopFragment.class, shownTab(main));

        // Logging out sends the selection back to index 0.
        UserManager.getInstance().logout();
        await(() -> tabs.getSelectedIndex() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, shownTab(main));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentATab() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.navigation_bottom_menu)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the tab
        // fragments. Clicking the same tab afterwards must reuse the restored fragment, not add
        // another.
        controller.recreate();
        ((ViewGroup) controller.get().findViewById(R.id.navigation_bottom_menu)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int tabs = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) tabs++;
        }
        // Two tab fragments: home and the shop tab, one of each.
        assertEquals(2, tabs);
        assertEquals(NewShopFragment.class, shownTab(controller.get()));
    }

    @Test
    public void theCartBadgeShowsForASignedInUserUntilTheCartIsSeenEmpty() {
        // The badge flag starts true, but a signed-out user still sees no badge.
        AppSettings.setCartBobbleShown(true);
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, cartBadge(signedOut).getVisibility());

        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, cartBadge(main).getVisibility());

        ((ViewGroup) main.findViewById(R.id.navigation_bottom_menu)).getChildAt(2).performClick();
        // Opening this user's cart hides the badge and clears the stored flag.
        await(() -> cartBadge(main).getVisibility() == View.GONE);
        assertEquals(false, AppSettings.isCartBobbleShown());
    }
}
