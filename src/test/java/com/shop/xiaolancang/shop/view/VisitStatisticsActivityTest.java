/*
 * Checks the shop's visit statistics screen, ranked by visit count, and its empty page. The first
 * test reads the three ranked rows from the seeded visits. The second clears the server's visits
 * table before opening, so the screen shows its empty view and hides the list.
 */
package com.shop.xiaolancang.shop.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;

import static app.shop.ui.ShopScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visit statistics of the shop, every activity visited, the most visited first. */
public class VisitStatisticsActivityTest extends AppTestCase {

    @Test
    public void listsTheVisitedActivitiesByVisits() {
        loginAs("13800000001");
        NavigationKt.openVisitStatistics();
        VisitStatisticsActivity screen = ShopScreens.follow(VisitStatisticsActivity.class);
        RecyclerView list = screen.findViewById(R.id.visit_list);
        await(() -> rows(list) > 0);
        // The seeded visits give three activities, so three rows.
        assertEquals(3, rows(list));
        String shown = textOf(screen);
        assertTrue(shown, shown.contains("访问统计"));
        // The rows are ranked by visits, 4, 2 and then 1, each with its TOP rank, title and count
        // in that order.
        assertTrue(shown, shown.contains("TOP1\n织锦夏日连衣裙专场\n访问4次\nTOP2\n花颜美妆节\n访问2次\nTOP3\n山野坚果年货节\n访问1次"));
    }

    @Test
    public void showsTheEmptyPageWithoutVisits() {
        // The table is cleared before login and navigation, so the screen's only request finds no
        // visits.
        server.table("visits").clear();
        loginAs("13800000001");
        NavigationKt.openVisitStatistics();
        VisitStatisticsActivity screen = ShopScreens.follow(VisitStatisticsActivity.class);
        // The empty view is looked up until it exists, since it is made only after the empty
        // answer.
        await(() -> screen.findViewById(R.id.noContentText) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.visit_list).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noContentText).getVisibility());
    }
}
