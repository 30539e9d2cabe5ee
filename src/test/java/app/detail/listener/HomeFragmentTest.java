/*
 * Drives the home tab of the main screen under Robolectric against the store data held in server.
 * Each test first edits server tables, then calls openHome so the fragments load the edited data.
 * It then taps views and checks titles, list contents, the screens started, the calendar
 * provider's rows and AppSettings. Sign-in state comes from loginAs, and asynchronous loading is
 * waited out with await.
 */
package app.detail.listener;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.shop.base.widget.bottomnav.BottomNavigation;
import com.shop.xiaolancang.home.view.ActivityDetailActivity;
import com.shop.xiaolancang.home.view.HomeGoodsClassificationActivity;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.message.view.MessageActivity;
import com.shop.xiaolancang.my.view.OfficialSchoolActivity;
import com.shop.base.base.WebViewActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ui.AppSettings;
import server.StoreServer;

import static app.detail.listener.ScreenHelper.idle;
import static app.detail.listener.ScreenHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: category tabs, the recommended page, the module pages and the message dot. */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Both are set by openHome; nextStarted reads main, and the message test pauses and resumes
     * through mainController.
     */
    MainActivity main;
    ActivityController<MainActivity> mainController;

    /** Opens the app's main screen on its home tab and waits for the category tabs. */
    HomeFragment openHome() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the search below.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        HomeFragment home = null;
        // If several HomeFragments are attached, the last one found wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        // The loop reassigns home, so the lambda needs this effectively-final copy.
        HomeFragment found = home;
        // A non-null pagerAdapter is taken as the sign that the category tabs have loaded.
        await(() -> found.pagerAdapter != null);
        return home;
    }

    /** The class and extras of the next screen the main screen opened (null: none). */
    Intent nextStarted() {
        // Robolectric removes each intent as it is returned, so successive calls give successive
        // screens; null means nothing new was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabsAreTheActivityCategoriesAndThePopupOpensOne() {
        HomeFragment home = openHome();
        // The tabs follow the order of the server's activity categories, and page 0 is the
        // recommended page while later pages are module pages.
        assertEquals(Arrays.asList("女装", "男装", "美妆个护", "食品茶饮"), home.titles);
        assertTrue(textOf(home.indicator).contains("美妆个护"));
        assertEquals(4, home.pagerAdapter.getCount());
        assertTrue(home.fragments.get(0) instanceof HomeRecommendedFragment);
        assertTrue(home.fragments.get(3) instanceof OtherFragment);

        // The category strip opens a dialog listing the same four categories; tapping the third
        // row's label moves the pager to page 2 and dismisses the dialog.
        home.categoryLayout.performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView list = popup.findViewById(R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("美妆个护", textOf(row(list, 2)).trim());
        row(list, 2).findViewById(R.id.tv_sort).performClick();
        idle();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertFalse(popup.isShowing());

        // shown again, it still lists each category once
        home.categoryLayout.performClick();
        idle();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** Taps the banner image on screen. */
    static void clickBanner(com.example.banner.AutoBanner banner) {
        // The ViewPager scrolls its content, so the page on screen is the child whose left edge
        // equals scrollX.
        ViewPager pager = banner.getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        // No page is aligned, for example while the pager sits between pages.
        throw new AssertionError("no banner page on screen");
    }

    @Test
    public void theRecommendedPageShowsBannersAndActivitiesPagedAndOpensThem() throws Exception {
        // a dozen more activities of the first module, so that its list takes two pages
        for (int id = 101; id <= 112; id++) {
            JSONObject copy = (JSONObject) server.byId("activities", 1).clone();
            copy.put("id", id);
            copy.put("name", "夏日专场" + id);
            server.table("activities").add(copy);
        }
        HomeFragment home = openHome();
        HomeRecommendedFragment recommended = (HomeRecommendedFragment) home.fragments.get(0);
        await(() -> recommended.recommendAdapter.getData().size() > 0);
        assertEquals(3, recommended.banner.getImageUrls().size());
        assertEquals(10, recommended.recommendAdapter.getData().size());
        assertTrue(textOf(recommended.recyclerView).contains("织锦夏日连衣裙专场"));

        recommended.refreshLayout.autoLoadMore();
        await(() -> recommended.recommendAdapter.getData().size() == 13);
        recommended.refreshLayout.autoLoadMore();
        await(() -> recommended.noMoreData);
        assertEquals(13, recommended.recommendAdapter.getData().size());

        // a row opens its activity
        int position = recommended.recommendAdapter.getData().indexOf(recommended.recommendAdapter.getData().stream()
                .filter(a -> a.getId() == 1).findFirst().get());
        row(recommended.recyclerView, position).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("activityId", 0));

        // a banner asks a signed-out user to sign in, and then opens its activity
        clickBanner(recommended.banner);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs("13800000002");
        clickBanner(recommended.banner);
        opened = nextStarted();
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("activityId", 0));

        // the third banner is a web page (ARouter starts it from the application it was first given)
        routeFromThisApplication();
        // Switching without animation puts scrollX exactly on the new page's left edge, which
        // clickBanner relies on.
        recommended.banner.getViewPager().setCurrentItem(3, false);
        idle();
        clickBanner(recommended.banner);
        // The route starts from the application, so the intent is read from the application's
        // shadow, not from main.
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.store.example/help/newcomer.html", opened.getStringExtra("mUrl"));
    }

    /** ARouter keeps the application of the first test of the run: it gets this test's one. */
    static void routeFromThisApplication() throws Exception {
        // The static mContext of ARouter's internal class is replaced through reflection with this
        // test's application.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Adds the upcoming ("预告") module and an activity in it that starts in a few years. */
    void addUpcomingModule() {
        // A fifth category gives a fifth tab, which the module test expects to be a HeraldFragment
        // at index 4.
        server.table("activityCategories").add(StoreServer.json("id", 5, "name", "预告", "imageUrl", ""));
        JSONObject upcoming = (JSONObject) server.byId("activities", 3).clone();
        upcoming.put("id", 5);
        upcoming.put("name", "秋冬美妆预售");
        upcoming.put("categoryId", 5);
        // 3 × 86,400,000 ms is three days, and the extra 3,600,000 ms (one hour) keeps the
        // countdown at three whole days while the test runs.
        upcoming.put("startTime", StoreServer.time(System.currentTimeMillis() + 3L * 86_400_000 + 3_600_000));
        upcoming.put("endTime", "2030-12-31 20:00:00");
        server.table("activities").add(upcoming);
    }

    @Test
    public void theModulePagesListTheirActivitiesAndTheUpcomingPageCountsDown() {
        addUpcomingModule();
        // Dropping the activities of category 4 leaves the page at index 3 with nothing to list.
        server.table("activities").removeIf(a -> ((JSONObject) a).getIntValue("categoryId") == 4);
        HomeFragment home = openHome();
        assertTrue(home.fragments.get(4) instanceof HeraldFragment);

        home.viewPager.setCurrentItem(1);
        OtherFragment men = (OtherFragment) home.fragments.get(1);
        await(() -> men.adapter != null && men.adapter.getData().size() > 0);
        assertEquals(1, men.adapter.getData().size());
        assertTrue(textOf(men.recyclerView).contains("织锦男士T恤清仓"));
        row(men.recyclerView, 0).performClick();
        // The men's module row opens the detail of activity 2.
        assertEquals(2, nextStarted().getIntExtra("activityId", 0));

        home.viewPager.setCurrentItem(4);
        HeraldFragment herald = (HeraldFragment) home.fragments.get(4);
        await(() -> herald.adapter != null && herald.adapter.getData().size() > 0);
        String shown = textOf(row(herald.recyclerView, 0));
        // The row text is passed as the failure message, so a mismatch shows what was rendered.
        assertTrue(shown, shown.contains("秋冬美妆预售") && shown.contains("距开始:3天") && shown.contains("提醒我"));
        row(herald.recyclerView, 0).performClick();
        assertEquals(5, nextStarted().getIntExtra("activityId", 0));

        // a module with no activity shows that it has none
        home.viewPager.setCurrentItem(3);
        OtherFragment food = (OtherFragment) home.fragments.get(3);
        await(() -> food.noContentView != null);
        // An empty module hides its list and shows the no-content text instead.
        assertEquals(View.GONE, food.recyclerView.getVisibility());
        assertTrue(textOf(food.getView()).contains("暂无内容"));
    }

    @Test
    public void theReminderOfAnUpcomingActivityGoesIntoAndOutOfThePhonesCalendar() {
        addUpcomingModule();
        // Registered before openHome, so the app's calendar reads and writes go to this provider's
        // in-memory tables.
        CalendarStandIn calendar = Robolectric.setupContentProvider(CalendarStandIn.class, CalendarStandIn.AUTHORITY);
        HomeFragment home = openHome();
        home.viewPager.setCurrentItem(4);
        HeraldFragment herald = (HeraldFragment) home.fragments.get(4);
        await(() -> herald.adapter != null && herald.adapter.getData().size() > 0);

        // signed out: the sign-in screen, no reminder
        row(herald.recyclerView, 0).findViewById(R.id.rl_suitcase).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // signed in without the calendar permission: still no reminder
        loginAs("13800000002");
        row(herald.recyclerView, 0).findViewById(R.id.rl_suitcase).performClick();
        idle();
        // Signed in but without calendar permissions, neither a calendar event nor the saved
        // activity id is written.
        assertTrue(calendar.table("events").isEmpty());
        assertTrue(AppSettings.getActivitySuitcaseList().isEmpty());

        // Permissions are granted on the application, so the next tap can write to the calendar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        row(herald.recyclerView, 0).findViewById(R.id.rl_suitcase).performClick();
        idle();
        // One event titled with the activity name starts at the activity's start time in
        // milliseconds, with one reminder row; AppSettings records activity id 5, and the row's
        // label changes.
        assertEquals(1, calendar.table("events").size());
        ContentValues event = calendar.table("events").get(0);
        assertEquals("秋冬美妆预售", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(StoreServer.millis(herald.adapter.getItem(0).getStartTime()), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(1, calendar.table("reminders").size());
        assertEquals(Arrays.asList(5), AppSettings.getActivitySuitcaseList());
        assertTrue(textOf(row(herald.recyclerView, 0)).contains("已设置"));

        // A second tap removes the event, clears the saved id and restores the original label.
        row(herald.recyclerView, 0).findViewById(R.id.rl_suitcase).performClick();
        idle();
        assertTrue(calendar.table("events").isEmpty());
        assertTrue(AppSettings.getActivitySuitcaseList().isEmpty());
        assertTrue(textOf(row(herald.recyclerView, 0)).contains("提醒我"));
    }

    @Test
    public void theMessageDotShowsUnreadMessagesAndTheIconOpensTheMessageCentre() {
        // signed out: no dot, and the icon asks to sign in
        HomeFragment home = openHome();
        idle();
        // Signed out: the dot stays hidden, no screen has been started yet, and the message icon
        // leads to sign-in.
        assertEquals(View.GONE, home.pointIcon.getVisibility());
        assertNull(nextStarted());
        home.messageIcon.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // user 1 has unread delivery notices
        loginAs("13800000001");
        // A fresh main screen is opened after signing in, so the unread count is loaded for user
        // 1.
        home = openHome();
        // Copied into an effectively-final variable for the lambdas below.
        HomeFragment signedIn = home;
        await(() -> signedIn.pointIcon.getVisibility() == View.VISIBLE);
        home.messageIcon.performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // once all are read, the dot goes when the app comes back to the home tab
        for (String table : new String[]{"deliveryNotices", "systemNotices"}) {
            for (Object notice : server.table(table)) ((JSONObject) notice).put("readStatus", 1);
        }
        // Pausing and resuming the main screen makes the home tab check again, and the dot hides.
        mainController.pause().resume();
        await(() -> signedIn.pointIcon.getVisibility() == View.GONE);
    }

    @Test
    public void theShortcutsOpenTheirScreens() throws Exception {
        HomeFragment home = openHome();
        HomeRecommendedFragment recommended = (HomeRecommendedFragment) home.fragments.get(0);
        await(() -> recommended.recommendAdapter.getData().size() > 0);

        // Classification opens without sign-in; the college shortcut asks for sign-in first, then
        // opens OfficialSchoolActivity.
        recommended.classificationView.performClick();
        assertEquals(HomeGoodsClassificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        recommended.collegeView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs("13800000003");
        recommended.collegeView.performClick();
        assertEquals(OfficialSchoolActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The web shortcut goes through ARouter, so its application is reset first, as in the
        // banner test.
        routeFromThisApplication();
        recommended.limitGroupView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("限时加群", web.getStringExtra("mTitle"));

        // 开店赚钱 goes to the shop tab
        BottomNavigation tabs = main.findViewById(R.id.navigation_bottom_menu);
        assertEquals(0, tabs.getSelectedIndex());
        recommended.makeMoneyView.performClick();
        idle();
        assertEquals(1, tabs.getSelectedIndex());
    }
}
