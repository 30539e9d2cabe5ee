/*
 * Drives the search screen through Robolectric. Each test reaches SearchActivity the way the app
 * does, either from the home search bar or through NavigationKt.openSearch with a supplier, an
 * activity and a label. It then types into the keyword box or taps a tag and reads the intent the
 * result screen was started with. The static helpers share one pattern: take the intent a start
 * left behind, build the activity from it, and read views back as text. History depends on whether
 * a user is signed in, and is checked both in the tag list and in AppSettings.
 */
package com.shop.xiaolancang.search.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.main.view.MainActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constants.NavigationKt;
import app.detail.listener.HomeFragment;
import app.ui.AppSettings;

import static app.detail.listener.ScreenHelper.idle;
import static app.detail.listener.ScreenHelper.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: a keyword, the hot keywords and the history of searches. */
public class SearchActivityTest extends AppTestCase {

    /** Opens the search screen as openSearch does. */
    static SearchActivity openSearch(long supplierId, long activityId, String activityName) {
        NavigationKt.openSearch(supplierId, activityId, activityName, "");
        // openSearch starts from the application rather than from a screen, so the intent is taken
        // from the application's shadow; building the activity from it hands over the same extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The hot keywords load after setup, so the screen is only returned once at least one of
        // them has arrived.
        await(() -> search.getHotKeywords().size() > 0);
        return search;
    }

    /** The words of a tag list. */
    static List<String> tags(SearchActivity search, int listId) {
        ViewGroup list = search.findViewById(listId);
        List<String> words = new ArrayList<>();
        // Every child of the tag list is read as a TextView, and its text is taken as the word
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) words.add(((TextView) list.getChildAt(i)).getText().toString());
        return words;
    }

    static void searchFor(SearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.et_search_key)).setText(key);
        search.findViewById(R.id.search_history_search_button).performClick();
    }

    /** The class and extras of the result screen opened, or null. */
    static Intent resultOpened(SearchActivity search) {
        // getNextStartedActivity removes the intent it returns. Each call therefore sees only
        // starts made since the previous call, and returns null when there were none.
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void aKeywordOrAHotKeywordOpensTheResultsInAllOrInOneActivity() {
        // from the home search bar
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        // Relies on a HomeFragment having been found among the main screen's fragments; tapping
        // its search bar is what starts SearchActivity.
        home.searchLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        await(() -> tags(search, R.id.search_hot_tag_list).size() > 0);
        assertEquals(Arrays.asList("连衣裙", "T恤", "面霜", "坚果", "口红", "普洱"), tags(search, R.id.search_hot_tag_list));

        searchFor(search, "雪纺");
        Intent result = resultOpened(search);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("雪纺", result.getStringExtra("title"));
        // A default of -1 tells a missing extra apart from one set to 0. From the home bar both
        // ids are passed, with the value 0.
        assertEquals(0L, result.getLongExtra("activityId", -1));
        assertEquals(0L, result.getLongExtra("supplierId", -1));

        // Each hot tag carries its word as its view tag, so the tag can be looked up by word.
        search.findViewById(R.id.search_hot_tag_list).findViewWithTag("面霜").performClick();
        assertEquals("面霜", resultOpened(search).getStringExtra("title"));

        // an empty keyword only asks for one
        searchFor(search, "");
        // No screen is started for an empty keyword; a toast asks for one instead.
        assertNull(resultOpened(search));
        assertEquals("请输入搜索内容", toastText());

        // inside one activity (the activity screen's search icon)
        SearchActivity inActivity = openSearch(1, 1, "织锦夏日连衣裙专场");
        assertEquals("织锦夏日连衣裙专场", ((TextView) inActivity.findViewById(R.id.tc_search_limit)).getText().toString());
        searchFor(inActivity, "外套");
        result = resultOpened(inActivity);
        assertEquals("外套", result.getStringExtra("title"));
        // The default here is 0, so reading 1 proves that the ids given to openSearch reached the
        // result intent.
        assertEquals(1L, result.getLongExtra("activityId", 0));
        assertEquals(1L, result.getLongExtra("supplierId", 0));
    }

    @Test
    public void aSignedInUserKeepsTheLastTenSearchesReusesAndClearsThem() {
        loginAs("13800000002");
        SearchActivity search = openSearch(0, 0, "");
        assertEquals(View.INVISIBLE, search.findViewById(R.id.tv_history_search).getVisibility());
        // Eleven searches with k2 repeated give ten distinct keys, so the list reaches exactly
        // ten.
        for (String key : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k2"}) {
            searchFor(search, key);
        }
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_history_search).getVisibility());
        assertEquals(10, tags(search, R.id.search_history_tag_list).size());
        searchFor(search, "k11");
        // Trace: after k1 to k10 the list is k1..k10. The repeated k2 keeps its place. k11 pushes
        // out the oldest key, k1, and lands at the end, leaving k2..k11 in the order they were
        // first searched.
        List<String> kept = Arrays.asList("k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11");
        assertEquals(kept, tags(search, R.id.search_history_tag_list));
        // AppSettings keeps the same list as a JSON array of strings, oldest first, and the
        // reopened screen shows it below.
        assertEquals(kept, JSON.parseArray(AppSettings.getSearchHistory(), String.class));

        // the history is there when the screen opens again, and a tag searches again
        SearchActivity again = openSearch(0, 0, "");
        assertEquals(kept, tags(again, R.id.search_history_tag_list));
        // Drains any start still queued on this screen, so the next read belongs to the tag tap.
        resultOpened(again);
        again.findViewById(R.id.search_history_tag_list).findViewWithTag("k5").performClick();
        assertEquals("k5", resultOpened(again).getStringExtra("title"));
        // Searching from a history tag leaves the order of the history unchanged.
        assertEquals(kept, tags(again, R.id.search_history_tag_list));

        // clearing asks first
        again.findViewById(R.id.iv_delete_history).performClick();
        // Lets the queued work run, so the confirm popup is shown before it is looked up.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("确定从历史记录中删除？"));
        confirm.getWindow().getDecorView().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        idle();
        assertEquals(0, tags(again, R.id.search_history_tag_list).size());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_delete_history).getVisibility());
        // A cleared history is stored as an empty string, not as an empty JSON array.
        assertEquals("", AppSettings.getSearchHistory());
    }

    @Test
    public void aSignedOutSearchKeepsNoHistory() {
        // There is no loginAs here, so the search runs signed out.
        SearchActivity search = openSearch(0, 0, "");
        searchFor(search, "连衣裙");
        assertEquals("连衣裙", resultOpened(search).getStringExtra("title"));
        assertEquals(0, tags(search, R.id.search_history_tag_list).size());
        assertEquals("", AppSettings.getSearchHistory());
    }
}
