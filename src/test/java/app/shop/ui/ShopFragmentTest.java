/*
 * Tests the shop owner's dashboard on the shop tab. openDashboard logs in user 1, opens the tab
 * through ShopScreens and waits until the shop name, the visit count, the order badges and the
 * visits area have all loaded, since each arrives separately. One test checks the figures and the
 * top-visited list, one clears the visits table to see the empty state, and one taps each shortcut
 * and checks the screen and extras it starts.
 */
package app.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.shop.view.CustomerOrderActivity;
import com.shop.xiaolancang.shop.view.CustomerOrderServiceActivity;
import com.shop.xiaolancang.shop.view.ShopInSaleGoodsActivity;
import com.shop.xiaolancang.shop.view.ShopSettingActivity;
import com.shop.xiaolancang.shop.view.ShopShareActivity;
import com.shop.xiaolancang.shop.view.VisitStatisticsActivity;
import com.shop.xiaolancang.shop.view.ShopStockGoodsManagerActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import static app.shop.ui.ShopScreens.rows;
import static app.shop.ui.ShopScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop owner's dashboard on the shop tab, and its shortcuts. */
public class ShopFragmentTest extends AppTestCase {

    /**
     * Set by openDashboard and read by text, so text works only after openDashboard has run.
     */
    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private MainActivity openDashboard() {
        loginAs("13800000001");
        main = ShopScreens.openShopTab();
        // The last condition holds once the empty text and the visit list show different
        // visibilities, which is the settled state both visit tests rely on.
        await(() -> text(R.id.tv_shop_name).length() > 0 && text(R.id.tv_today_visit_num).length() > 0
                && main.findViewById(R.id.tv_to_pay_num).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.tv_no_data).getVisibility() != main.findViewById(R.id.rv_access_statistics).getVisibility());
        return main;
    }

    @Test
    public void showsTheShopItsOrdersAndItsVisits() {
        openDashboard();
        assertEquals("小林的好物小店", text(R.id.tv_shop_name));
        // one order of shop 1 waits for payment, one for delivery, one for receipt; one refund is open
        assertEquals("1", text(R.id.tv_to_pay_num));
        assertEquals("1", text(R.id.tv_to_send_num));
        assertEquals("1", text(R.id.tv_to_receive_num));
        assertEquals("1", text(R.id.tv_to_be_service_num));
        assertEquals("3个", text(R.id.tv_online_brand));
        assertEquals("7人", text(R.id.tv_today_visit_num));
        RecyclerView visits = main.findViewById(R.id.rv_access_statistics);
        // rows counts the adapter's data, so the wait ends when three visit entries are bound,
        // whether or not they are laid out.
        await(() -> rows(visits) == 3);
        // The rows' texts are joined with line breaks, so each expected block is rank, name and
        // visit count on consecutive lines.
        String shown = textOf(visits);
        assertTrue(shown, shown.contains("TOP1\n织锦夏日连衣裙专场\n访问4次"));
        assertTrue(shown, shown.contains("TOP3\n山野坚果年货节\n访问1次"));
    }

    @Test
    public void saysSoWhenNobodyVisited() {
        // The visits table is cleared before the screen opens, so the first load already finds no
        // visits.
        server.table("visits").clear();
        openDashboard();
        await(() -> main.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rv_access_statistics).getVisibility());
        assertEquals("0个", text(R.id.tv_online_brand));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        openDashboard();
        main.findViewById(R.id.tv_add_goods_manager).performClick();
        started(ShopStockGoodsManagerActivity.class);
        main.findViewById(R.id.tv_sale_goods).performClick();
        started(ShopInSaleGoodsActivity.class);
        main.findViewById(R.id.tv_shop_setting).performClick();
        // The settings shortcut opens ShopSettingActivity with isShopSet true, unlike the create
        // mode reached from the join page.
        assertTrue(started(ShopSettingActivity.class).getBooleanExtra("isShopSet", false));
        main.findViewById(R.id.tv_visit_num_more).performClick();
        started(VisitStatisticsActivity.class);
        main.findViewById(R.id.tv_shop_share).performClick();
        started(ShopShareActivity.class);
        // The order of this array is the expected type extra: the first view opens type 0, the
        // last type 3.
        int[] strip = {R.id.tv_look_all, R.id.tv_to_pay, R.id.tv_to_send, R.id.tv_to_receive};
        for (int type = 0; type < strip.length; type++) {
            main.findViewById(strip[type]).performClick();
            assertEquals(type, started(CustomerOrderActivity.class).getIntExtra("type", -1));
        }
        // The after-sales entry opens a screen of its own instead of a type of the order list.
        main.findViewById(R.id.tv_to_be_service).performClick();
        started(CustomerOrderServiceActivity.class);
    }
}
