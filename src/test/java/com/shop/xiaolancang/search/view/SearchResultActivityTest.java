/*
 * Exercises the search result screen against the fake server. openResults starts it through
 * NavigationKt.openSearchResult, keeps the ActivityController so a test can pause and resume the
 * screen, and waits for either a first page or the empty view. Tests add items to the server's
 * tables, then bring rows into being to page through results and narrow the loaded list with the
 * search box. They also tap a row's buttons to add to the shop or cart, ask service or share.
 * Buttons guarded by ClickUtils are pressed through tap.
 */
package com.shop.xiaolancang.search.view;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.shop.xiaolancang.home.view.GoodsDetailActivity;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.shoppingcart.view.ShoppingCartActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cart.db.GoodsInfoDb;
import app.constants.NavigationKt;
import app.dialog.share.AddToCartDialog;
import app.share2.ClickUtils;

import static app.detail.listener.ScreenHelper.idle;
import static app.detail.listener.ScreenHelper.row;
import static app.detail.listener.ScreenHelper.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search results: paged, filtered on the screen, and what a result row offers. */
public class SearchResultActivityTest extends AppTestCase {

    /**
     * Set by openResults; the cart test uses it to pause and resume the same screen.
     */
    ActivityController<SearchResultActivity> controller;

    /** Opens the results as openSearchResult does and waits for the first page. */
    SearchResultActivity openResults(long supplierId, long activityId, String key) {
        NavigationKt.openSearchResult(supplierId, activityId, key);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        SearchResultActivity results = controller.get();
        // Ends on either outcome: a filled first page, or the no-content view when nothing
        // matched.
        await(() -> results.getSearchResults().size() > 0 || results.noContentView != null);
        return results;
    }

    /** Taps a button that drops a second tap within 400 ms (ClickUtils), as a user would after a pause. */
    static void tap(View button) {
        // Tests tap far faster than 400 ms apart, so zeroing the shared last-click time makes each
        // tap count.
        ClickUtils.lastClickTime = 0;
        button.performClick();
    }

    static RecyclerView list(SearchResultActivity results) {
        return results.findViewById(R.id.search_result_list);
    }

    @Test
    public void theResultsComePageByPageNarrowOnTheScreenAndOpenTheGoods() {
        // 22 more dresses in the first activity: 25 results, three pages
        for (int n = 1; n <= 22; n++) {
            // Each copy of item 2 gets its own id (201 to 222), its own spuCode and a title
            // containing the keyword. The 22 copies plus the matching originals make the 25
            // results.
            JSONObject copy = (JSONObject) server.byId("items", 2).clone();
            copy.put("id", 200 + n);
            copy.put("spuCode", "ZJ29" + n);
            copy.put("title", "连衣裙 第" + n + "款");
            server.table("items").add(copy);
        }
        SearchResultActivity results = openResults(0, 0, "连衣裙");
        // Pages hold ten, so the 25 results load as 10, then 20, then 25.
        assertEquals(10, results.getSearchResults().size());
        assertTrue(textOf(row(list(results), 0)).contains("碎花雪纺连衣裙"));
        // Reaching row 9, the last row of the first page, is what brings in the second page.
        row(list(results), 9);
        await(() -> results.getSearchResults().size() == 20);
        row(list(results), 19);
        await(() -> results.getSearchResults().size() == 25);
        row(list(results), 24);
        // The third page held only five results, fewer than ten, so reaching its last row and
        // idling adds no fourth page.
        idle();
        assertEquals(25, results.searchResultAdapter.getItemCount());

        // the search box narrows what was loaded
        ((EditText) results.findViewById(R.id.et_search_key)).setText("碎花");
        // The box filters the 25 results already loaded, and only one title contains the word.
        results.findViewById(R.id.search_history_search_button).performClick();
        assertEquals(1, results.searchResultAdapter.getItemCount());
        ((EditText) results.findViewById(R.id.et_search_key)).setText("");
        results.findViewById(R.id.search_history_search_button).performClick();
        // An empty box restores every loaded result.
        assertEquals(25, results.searchResultAdapter.getItemCount());

        // a picture of a row opens the preview at that picture
        RecyclerView pictures = row(list(results), 0).findViewById(R.id.rv_goods);
        // Picture row 1 is the second of three pictures, so the preview opens at 2/3.
        row(pictures, 1).performClick();
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(textOf(preview.getWindow().getDecorView()).contains("2/3"));

        // a row opens the goods for a signed-in user
        row(list(results), 0).performClick();
        // While signed out, a row opens the login screen instead of the goods.
        assertEquals(LoginActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000002");
        row(list(results), 0).performClick();
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // In the fake data the first result belongs to activity 1 and has goods id 1.
        assertEquals(1L, opened.getLongExtra("activityId", 0));
        assertEquals(1L, opened.getLongExtra("goodsId", 0));
    }

    @Test
    public void aSearchInOneActivityKeepsToItAndNoMatchSaysSo() {
        // Supplier 1 and activity 1 limit the search to that activity's goods, and two of them
        // match.
        SearchResultActivity inActivity = openResults(1, 1, "收腰");
        assertEquals(2, inActivity.getSearchResults().size());
        SearchResultActivity none = openResults(2, 3, "连衣裙");
        // With no match the list is hidden entirely and the empty text is shown instead.
        assertEquals(View.GONE, list(none).getVisibility());
        assertTrue(textOf(none).contains("暂无数据"));
    }

    @Test
    public void aResultGoesIntoTheCartOrTheShopToTheServiceOrIntoAPoster() {
        loginAs("13800000001");
        SearchResultActivity results = openResults(0, 0, "T恤");
        assertEquals(2, results.getSearchResults().size());
        assertEquals("纯棉圆领短袖T恤 男款基础款", results.getSearchResults().get(0).getTitle());
        View first = row(list(results), 0);

        // into the owner's shop
        tap(first.findViewById(R.id.tv_add_shop));
        await(() -> toastText() != null);
        assertEquals("加入店铺成功", toastText());
        boolean stocked = false;
        // The fake server records the shop's stock on distributor 1, so the added item must now be
        // among its items, matched by spuCode.
        for (Object item : server.byId("distributors", 1).getJSONArray("items")) {
            stocked |= "ZJ2411".equals(((JSONObject) item).getString("spuCode"));
        }
        assertTrue(stocked);

        // into the cart: the dialog of its SKUs, then the badge counts it
        tap(first.findViewById(R.id.tv_add_cart));
        // The add-to-cart dialog is a fragment added under the tag edit, and it is added
        // asynchronously.
        await(() -> results.getSupportFragmentManager().findFragmentByTag("edit") != null);
        AddToCartDialog dialog = (AddToCartDialog) results.getSupportFragmentManager().findFragmentByTag("edit");
        idle();
        View sheet = dialog.getView();
        assertEquals("纯棉圆领短袖T恤 男款基础款", ((TextView) sheet.findViewById(R.id.tv_goods_name)).getText().toString());
        RecyclerView specs = sheet.findViewById(R.id.rv_sku);
        // Picking the first value of every spec line chooses a complete SKU before adding to the
        // cart.
        for (int line = 0; line < specs.getAdapter().getItemCount(); line++) {
            RecyclerView values = row(specs, line).findViewById(R.id.rv);
            row(values, 0).findViewById(R.id.tv_content).performClick();
        }
        sheet.findViewById(R.id.tv_add_purchase).performClick();
        idle();
        // The cart is kept in the local GoodsInfoDb, which holds one row for the one SKU added.
        assertEquals(1, GoodsInfoDb.findAll().size());
        TextView badge = results.findViewById(R.id.shopping_cart_tip);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // the badge is counted again from the cart when the screen shows again
        controller.pause().resume();
        await(() -> "1".equals(badge.getText().toString()));

        // to the customer service, with the goods
        tap(first.findViewById(R.id.tv_ask_service));
        Intent service = shadowOf(results).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), service.getComponent().getClassName());
        // The service screen receives the goods as a product extra whose text includes the title.
        assertTrue(service.getStringExtra(ServiceMessageActivity.EXTRA_PRODUCT).contains("纯棉圆领短袖T恤"));

        // into a poster, once the storage may be written
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sharing follows the storage permissions granted above; the second row's share button
        // adds the share dialog.
        tap(row(list(results), 1).findViewById(R.id.tv_share));
        idle();
        assertNotNull(results.getSupportFragmentManager().findFragmentByTag("ShareSelectDialog"));

        // The cart icon opens the shopping cart screen.
        results.findViewById(R.id.fl_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }
}
