/*
 * Drives the cart tab of MainActivity first as a guest, then as a signed-in user with no local
 * goods, checking the prompt text and where the single tv_buy button leads in each state.
 */
package shop.shoppingcart.ui;

import android.os.Looper;
import android.view.View;

import com.shop.base.widget.bottomnav.BottomNavigation;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.shoppingcart.view.Screens;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EmptyCartTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    /** The cart tab asks a guest to log in, and sends a signed-in user with an empty cart shopping. */
    @Test
    public void guestLogsInAndEmptyCartGoesShopping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigation tabs = main.findViewById(R.id.navigation_bottom_menu);
        // Index 2 is the cart tab; idling the looper lets the fragment attach before its view is
        // read.
        tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        View cart = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getView();
        assertTrue(textOf(cart).contains("您还未登录\n请登录"));
        cart.findViewById(R.id.tv_buy).performClick();
        Screens.started(LoginActivity.class);

        // Signs in straight through the requests, not through LoginActivity, then leaves the tab
        // and comes back so the cart is shown again with the session in place.
        loginAs("13800000003");
        tabs.selectTab(0);
        tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textOf(cart).contains("购物车空空\n去选购商品"));
        cart.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a signed-in user with an empty cart, the same button switches to tab 0.
        assertEquals(0, tabs.getSelectedIndex());
    }
}
