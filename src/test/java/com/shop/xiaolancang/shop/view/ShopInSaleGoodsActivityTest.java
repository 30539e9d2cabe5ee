/*
 * Browses the shop's on-sale goods by first-level category and checks the second-level tiles.
 * Clicking a tile opens the category's goods list with its title, id and list type. It also
 * removes a good from the shop through that list and checks the server's data. The left list holds
 * the categories, and the right grid holds the tiles of the chosen one.
 */
package com.shop.xiaolancang.shop.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.home.view.HomeGoodsClassificationDetailsActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;

import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods on sale in the shop, browsed by category, a category opened in its list. */
public class ShopInSaleGoodsActivityTest extends AppTestCase {

    @Test
    public void browsesTheCategoriesAndOpensOne() {
        loginAs("13800000001");
        NavigationKt.openShopInSaleGoods();
        ShopInSaleGoodsActivity screen = ShopScreens.follow(ShopInSaleGoodsActivity.class);
        RecyclerView sorts = screen.findViewById(R.id.rv_sort);
        RecyclerView cells = screen.findViewById(R.id.rv);
        // Both lists fill from server answers, so the test waits for the category adapter and the
        // first tiles.
        await(() -> sorts.getAdapter() != null && rows(cells) > 0);
        assertEquals(3, rows(sorts));
        String shown = textOf(screen);
        // The categories, and the tiles of the first one, show in list order, one per line of the
        // screen's text.
        assertTrue(shown, shown.contains("服装\n美妆\n食品"));
        assertTrue(shown, shown.contains("连衣裙\nT恤\n外套"));

        // Picking the second category reloads the grid. The wait ends once its first tile reads
        // 面霜, the first tile of that category.
        ShopScreens.clickRow(sorts, 1);
        await(() -> textOf(cells).startsWith("面霜"));
        assertEquals(2, rows(cells));

        ShopScreens.clickRow(cells, 1);
        Intent detail = ShopScreens.started(HomeGoodsClassificationDetailsActivity.class);
        // The second tile of 美妆 is 口红, with category id 22. The list type 2 is passed on unchanged
        // as good_category_details_type.
        assertEquals("口红", detail.getStringExtra("title"));
        assertEquals(22L, detail.getLongExtra("secondCategoryId", 0));
        assertEquals(2, detail.getIntExtra("good_category_details_type", 0));
    }

    @Test
    public void removesAGoodFromTheShopInItsCategory() {
        loginAs("13800000001");
        NavigationKt.openShopInSaleGoods();
        ShopInSaleGoodsActivity screen = ShopScreens.follow(ShopInSaleGoodsActivity.class);
        RecyclerView cells = screen.findViewById(R.id.rv);
        await(() -> rows(cells) > 0);
        ShopScreens.clickRow(cells, 0);
        // The first tile opens the list of dresses, and each row there offers 移除店铺 because the
        // good is already in the shop.
        HomeGoodsClassificationDetailsActivity dresses = ShopScreens.follow(HomeGoodsClassificationDetailsActivity.class);
        RecyclerView goods = dresses.findViewById(R.id.rv);
        await(() -> rows(goods) == 2);
        TextView remove = ShopScreens.row(goods, 0).findViewById(R.id.tv_join_store);
        assertEquals("移除店铺", remove.getText().toString());
        remove.performClick();
        await(() -> rows(goods) == 1);
        // After removal the list shrinks from 2 to 1 row, and the shop's item list on the server
        // no longer holds that good's code.
        assertFalse(server.find("distributors", "userId", 1).getJSONArray("items").toString().contains("ZJ2401"));
    }
}
