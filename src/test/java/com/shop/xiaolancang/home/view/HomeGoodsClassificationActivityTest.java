/*
 * Tests the category screen. Its sidebar lists the first-level categories, and the grid fragment
 * it holds shows the second level of the chosen one, filtered by the search text. Tapping a grid
 * cell opens that category's goods screen for a signed-in user and sends anyone else to sign-in.
 * names(...) turns category lists into their names so the shown order can be compared as one
 * string.
 */
package com.shop.xiaolancang.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.login.view.LoginActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.detail.listener.GoodsClassificationFragment;
import com.shop.xiaolancang.bean.home.HomeCategory;

import static app.detail.listener.ScreenHelper.row;
import static app.detail.listener.ScreenHelper.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods categories: the first level in a sidebar, the second level of the one chosen in a grid. */
public class HomeGoodsClassificationActivityTest extends AppTestCase {

    static List<String> names(List<HomeCategory> categories) {
        List<String> names = new ArrayList<>();
        for (HomeCategory category : categories) names.add(category.getName());
        return names;
    }

    @Test
    public void theSidebarPicksAFirstLevelCategoryAndACellOpensItsGoods() {
        HomeGoodsClassificationActivity screen = Robolectric.buildActivity(HomeGoodsClassificationActivity.class, new Intent()).setup().get();
        GoodsClassificationFragment grid = screen.detailsFragment;
        // shownCategories fills only after the server answers; the first sidebar entry's children
        // show first.
        await(() -> grid.shownCategories.size() > 0);
        assertEquals(3, screen.categories.size());
        // These are the children of the first sidebar entry, which is chosen by default.
        assertEquals("[连衣裙, T恤, 外套]", names(grid.shownCategories).toString());

        row(screen.recyclerView, 1).findViewById(R.id.tv_label).performClick();
        // Waits on a child of the second entry, because the old list stays shown until the new
        // answer arrives.
        await(() -> names(grid.shownCategories).contains("口红"));
        assertEquals("[面霜, 口红]", names(grid.shownCategories).toString());
        assertTrue(textOf(grid.recyclerView).contains("面霜"));

        // the search text narrows the grid to matching names
        EditText search = screen.findViewById(R.id.et_search);
        // The filter runs on the loaded list without a request, so the count is checked at once;
        // one character keeps only the match.
        search.setText("口");
        assertEquals(1, grid.adapter.getItemCount());
        search.setText("");
        // Clearing the text brings back both cells.
        assertEquals(2, grid.adapter.getItemCount());

        // a cell opens the category's goods, for a signed-in user
        View cell = row(grid.recyclerView, 1);
        cell.findViewById(R.id.ll).performClick();
        // Signed out, the cell opens sign-in and not the goods.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001");
        // The same cell is tapped again after login, since the login check happens at tap time.
        cell.findViewById(R.id.ll).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeGoodsClassificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("口红", opened.getStringExtra("title"));
        assertEquals(22L, opened.getLongExtra("secondCategoryId", 0));
        // Type 1 marks the goods screen as opened from the category grid.
        assertEquals(1, opened.getIntExtra("good_category_details_type", 0));
    }
}
