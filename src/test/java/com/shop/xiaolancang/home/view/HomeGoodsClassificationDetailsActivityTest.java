/*
 * Tests the goods list of a second-level category as a shop owner sees it; the screen is built
 * from the intent that openGoodsClassificationDetails starts. The test adds a goods to the owner's
 * shop, opens the purchase dialog, switches the sort buttons, filters by search text and opens
 * goods detail. inShop(...) reads the items of distributor 1 in the server data to tell whether a
 * spuCode is already stocked.
 */
package com.shop.xiaolancang.home.view;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.constants.NavigationKt;

import static app.detail.listener.ScreenHelper.row;
import static app.detail.listener.ScreenHelper.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods of a second-level category, as a shop owner stocks them (type 1, from the category grid). */
public class HomeGoodsClassificationDetailsActivityTest extends AppTestCase {

    /**
     * Scans the items of distributor 1 for the code, and returns false if none matches.
     */
    boolean inShop(String spuCode) {
        for (Object item : server.byId("distributors", 1).getJSONArray("items")) {
            if (spuCode.equals(((JSONObject) item).getString("spuCode"))) return true;
        }
        return false;
    }

    @Test
    public void anOwnerBrowsesTheCategorysGoodsAndStocksOrBuysThem() {
        loginAs("13800000001");
        NavigationKt.openGoodsClassificationDetails("T恤", 12L, 1);
        // The call takes no context, so the started intent is read from the application.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeGoodsClassificationDetailsActivity screen = Robolectric.buildActivity(HomeGoodsClassificationDetailsActivity.class, intent).setup().get();
        // goodsList fills after the category request answers; category 12 has two goods.
        await(() -> screen.goodsList.size() > 0);
        assertEquals("T恤", screen.titleView.getText().toString());
        assertEquals(2, screen.goodsList.size());
        String row = textOf(row(screen.recyclerView, 0));
        assertTrue(row, row.contains("纯棉圆领短袖T恤") && row.contains("加入店铺"));

        // 加入店铺 puts the goods into the owner's shop
        assertFalse(inShop("ZJ2411"));
        // Row 0 holds the goods with code ZJ2411, which the shop lacked before this tap.
        row(screen.recyclerView, 0).findViewById(R.id.tv_join_store).performClick();
        // The shop is read only after the success toast, because the add goes through the server.
        await(() -> "加入店铺成功".equals(toastText()));
        assertTrue(inShop("ZJ2411"));

        // 采购 opens the add-to-cart dialog with the goods' SKUs
        row(screen.recyclerView, 1).findViewById(R.id.tv_purchased).performClick();
        // The dialog is a fragment tagged edit and is added only after a request, hence the wait.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("edit") != null);

        // the sort buttons take turns
        screen.priceFilter.performClick();
        // Choosing the price sort clears the selection of the comprehensive sort.
        assertTrue(screen.priceFilter.selected);
        assertFalse(screen.comprehensiveFilter.selected);

        // the search text narrows the loaded goods
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("Polo");
        // Only one of the two loaded goods matches, and no new request is made.
        assertEquals(1, screen.goodsAdapter.getItemCount());
        search.setText("");
        assertEquals(2, screen.goodsAdapter.getItemCount());

        row(screen.recyclerView, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 opens goods 4, whose id is passed as a long extra.
        assertEquals(4L, opened.getLongExtra("goodsId", 0));
    }
}
