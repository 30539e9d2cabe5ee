/*
 * Checks the category screen: a sidebar of categories, and the supplier grid of the details
 * fragment, narrowed by the chosen category and by the search box. The first test reaches the
 * screen through the category icon of MainActivity's HomeFragment. It waits for the home pager and
 * then for the grid's first load before clicking. The second test builds the screen directly with
 * an empty intent. Both find the grid through the fragment tagged "detailsFragment" and read its
 * goodsList and adapter fields.
 */
package com.shop.xiaolancang.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.detail.listener.HomeFragment;
import app.detail.listener.SortDetailsFragment;

import static app.detail.listener.ScreenHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All categories in a sidebar, with the running activities' suppliers of the one chosen. */
public class HomeSortActivityTest extends AppTestCase {

    @Test
    public void theSidebarListsTheHomeCategoriesAndTheGridTheirSuppliers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        // A lambda can capture only an effectively final local, so the loop's result is copied
        // into found.
        HomeFragment found = home;
        // The icon is clicked only once the home fragment's pager adapter exists.
        await(() -> found.pagerAdapter != null);
        home.classifyIcon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeSortActivity sort = Robolectric.buildActivity(HomeSortActivity.class, intent).setup().get();
        SortDetailsFragment details = (SortDetailsFragment) sort.getSupportFragmentManager().findFragmentByTag("detailsFragment");
        await(() -> details.goodsList.size() > 0);

        RecyclerView sidebar = sort.findViewById(R.id.rv_category);
        assertEquals(4, sidebar.getAdapter().getItemCount());
        assertEquals("男装", textOf(row(sidebar, 1)).trim());
        // every running activity first, one tile a supplier's activity
        assertEquals(4, details.goodsList.size());
        assertTrue(textOf(details.recyclerView).contains("上海花颜美妆"));

        // Clicking row 2's label narrows goodsList to one supplier's tile and marks that label
        // selected.
        row(sidebar, 2).findViewById(R.id.tv_label).performClick();
        await(() -> details.goodsList.size() == 1);
        assertEquals("上海花颜美妆", details.goodsList.get(0).getSupplierName());
        assertTrue(row(sidebar, 2).findViewById(R.id.tv_label).isSelected());

        row(details.recyclerView, 0).performClick();
        Intent opened = shadowOf(sort).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The tile opens the detail of activity 3. getIntExtra returns the default 0 when the
        // extra is missing, so 0 would mean no id was passed.
        assertEquals(3, opened.getIntExtra("activityId", 0));
    }

    @Test
    public void theSearchTextFiltersTheSuppliersShown() {
        HomeSortActivity sort = Robolectric.buildActivity(HomeSortActivity.class, new Intent()).setup().get();
        SortDetailsFragment details = (SortDetailsFragment) sort.getSupportFragmentManager().findFragmentByTag("detailsFragment");
        await(() -> details.goodsList.size() == 4);
        EditText search = sort.findViewById(R.id.et_search);
        search.setText("织锦");
        // Filtering takes effect at once: the adapter's count is checked right after setText, with
        // no await. Clearing the text shows all four again.
        assertEquals(2, details.adapter.getItemCount());
        search.setText("没有这家");
        assertEquals(0, details.adapter.getItemCount());
        search.setText("");
        assertEquals(4, details.adapter.getItemCount());
    }
}
