/*
 * Stocks the shop from the dashboard's goods-management screen in two ways: by adding whole
 * supplier activities, and by adding goods from a category list. One category list, rv_sort,
 * serves both tabs and shows activity categories or goods categories as the tab changes. Picking
 * goods goes through the classification detail screen in selection mode. Picking activities goes
 * through the screen's presenter and confirm button. Each step waits for the server's distributor
 * row to show the change.
 */
package com.shop.xiaolancang.shop.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.home.view.HomeGoodsClassificationDetailsActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.shop.ui.ShopScreens;

import static app.shop.ui.ShopScreens.row;
import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stocking the shop from the dashboard's 商品管理, by supplier activities or by goods. */
public class ShopStockGoodsManagerActivityTest extends AppTestCase {

    /**
     * The shop is read again from the server on each call, so checks see the latest stocking.
     */
    private JSONObject shop() {
        return server.byId("distributors", 1);
    }

    /**
     * activityIds holds numbers of any boxed type, so each one is compared by its int value.
     */
    private boolean hasActivity(int id) {
        for (Object stocked : shop().getJSONArray("activityIds")) {
            if (((Number) stocked).intValue() == id) return true;
        }
        return false;
    }

    @Test
    public void stocksSupplierActivitiesAndGoods() {
        loginAs("13800000001");
        MainActivity main = ShopScreens.openShopTab();
        main.findViewById(R.id.tv_add_goods_manager).performClick();
        ShopStockGoodsManagerActivity screen;
        // the first frame makes the pager's fragments before the server answers, as on a phone
        synchronized (server) {
            screen = ShopScreens.follow(ShopStockGoodsManagerActivity.class);
            View window = screen.getWindow().getDecorView();
            // Measuring and laying out the window at a fixed 720 by 1280 gives the lists a size,
            // so their rows are bound and can be counted.
            window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 720, 1280);
        }
        RecyclerView sorts = screen.findViewById(R.id.rv_sort);
        RecyclerView tiles = screen.findViewById(R.id.rv_sort_activities_goods);
        // The activities tab shows four categories, and the first of them has one supplier tile.
        await(() -> rows(sorts) == 4 && rows(tiles) == 1);
        assertTrue(textOf(sorts).startsWith("女装\n男装\n美妆个护\n食品茶饮"));
        assertTrue(textOf(row(tiles, 0)).contains("杭州织锦服饰"));

        // 商品: the goods categories, one opened as a list to pick goods from
        screen.goodsTab.performClick();
        RecyclerView cells = screen.findViewById(R.id.rv_goods);
        await(() -> rows(cells) == 3);
        assertEquals("服装", textOf(row(sorts, 0)).trim());
        assertTrue(textOf(sorts).startsWith("服装\n美妆\n食品"));
        row(cells, 1).findViewById(R.id.ll).performClick();
        Intent opened = ShopScreens.started(HomeGoodsClassificationDetailsActivity.class);
        // Goods opened from stocking use list type 3, unlike type 2 from the on-sale screen.
        assertEquals(3, opened.getIntExtra("good_category_details_type", 0));
        // The detail screen is built from the captured intent, because started only returns the
        // intent.
        HomeGoodsClassificationDetailsActivity goods = org.robolectric.Robolectric
                .buildActivity(HomeGoodsClassificationDetailsActivity.class, opened).setup().get();
        RecyclerView list = goods.findViewById(R.id.rv);
        await(() -> rows(list) == 2);
        assertEquals(View.VISIBLE, goods.selectLayout.getVisibility());
        // ZJ2411 is checked as absent first, so the later wait proves the confirm added it.
        assertFalse(shop().getJSONArray("items").toString().contains("ZJ2411"));
        row(list, 0).findViewById(R.id.iv_select).performClick();
        goods.findViewById(R.id.tv_confirm).performClick();
        await(() -> shop().getJSONArray("items").toString().contains("ZJ2411"));

        // back on 活动 with the activity categories
        screen.activitiesTab.performClick();
        // 男装: the supplier's activity is not in the shop yet; 确定 with nothing chosen sends nothing
        row(sorts, 1).findViewById(R.id.tv_label).performClick();
        await(() -> screen.activitiesFragment.supplierItems.size() == 1
                && screen.activitiesFragment.supplierItems.get(0).getActivityId() == 2);
        // Confirming with nothing selected leaves the selection empty and adds no activity to the
        // shop.
        screen.confirmButton.performClick();
        assertTrue(screen.presenter.getSelectedIds().isEmpty());
        assertFalse(hasActivity(2));
        // Selecting the single tile and confirming adds activity 2 to the server's list.
        row(tiles, 0).findViewById(R.id.ll_select).performClick();
        screen.confirmButton.performClick();
        await(() -> hasActivity(2));

        // 食品茶饮, all chosen at once
        row(sorts, 3).findViewById(R.id.tv_label).performClick();
        await(() -> screen.activitiesFragment.supplierItems.size() == 1
                && screen.activitiesFragment.supplierItems.get(0).getActivityId() == 4);
        assertFalse(hasActivity(4));
        // The select-all layout puts every listed item's id in the presenter's selection. The
        // selection holds 3, while the tile's activity id is 4, so the two ids differ.
        screen.selectLayout.performClick();
        assertEquals("[3]", screen.presenter.getSelectedIds().toString());
        screen.confirmButton.performClick();
        await(() -> hasActivity(4));
    }
}
