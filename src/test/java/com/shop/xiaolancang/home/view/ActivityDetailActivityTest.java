/*
 * Checks the activity page: a header with name, goods count, labels and a countdown, a paged goods
 * list, links into goods detail, the cart and search, and a cart badge. open(...) builds the page
 * from an activityId extra and waits for its first goods, and latestToast reads the app's styled
 * toasts; both are reused by other screen tests. Tests that need a coming activity or more goods
 * change the server's fixture data before opening the page, so the page's first requests already
 * see the change.
 */
package com.shop.xiaolancang.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.login.view.LoginActivity;
import com.shop.xiaolancang.shoppingcart.view.ShoppingCartActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cart.db.GoodsInfoDb;
import app.share2.ClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity page. */
public class ActivityDetailActivityTest extends AppTestCase {

    /** Opens the page of an activity and waits for its first goods. */
    public static ActivityDetailActivity open(long activityId) {
        // The id goes in as an int extra, the same type the goods detail link is checked with.
        Intent intent = new Intent().putExtra("activityId", (int) activityId);
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // The adapter may not be set until the first answer arrives, hence the null check before
        // counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The text of the latest toast (the app's toasts show a styled text view). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with a TextView as its view is read from that view; any other toast falls back
        // to Robolectric's recorded text.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheHeaderLabelsCountdownAndGoods() {
        ActivityDetailActivity activity = open(1);
        String text = textOf(activity);
        assertTrue(text, text.contains("织锦夏日连衣裙专场"));
        // Activity 1 has three goods in the fixture, which matches the adapter size asserted
        // below.
        assertTrue(text, text.contains("共3款商品"));
        // Both labels sit in one text, one per line.
        assertTrue(text, text.contains("包邮\n7天无理由退货"));
        assertTrue(text, text.contains("距结束:"));
        assertTrue(text, text.contains("1.碎花雪纺连衣裙 夏季新款收腰显瘦"));
        assertEquals(3, activity.activityDetailGoodsAdapter.getData().size());

        // a goods picture opens the preview at that picture
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // Each goods row holds its own picture list; child 1 is its second picture, so the preview
        // opens at 2 of 3.
        RecyclerView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_goods_picture);
        pictures.getChildAt(1).performClick();
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(textOf(preview.getWindow().getDecorView()).contains("2/3"));
    }

    @Test
    public void aComingActivityCountsDownToItsStartAndOffersNoCart() {
        // The fixture's second activity is given a start in the future before the page opens, so
        // the countdown must run to its start.
        server.data.getJSONArray("activities").getJSONObject(1).put("startTime", "2030-01-01 10:00:00");
        ActivityDetailActivity activity = open(2);
        String text = textOf(activity);
        assertTrue(text, text.contains("距开始:"));
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // Goods of an activity that has not started hide their add-to-cart button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_add_cart).getVisibility());
    }

    @Test
    public void loadsTheNextPageWhenTheListEndIsReached() {
        JSONObject first = server.data.getJSONArray("items").getJSONObject(0);
        // Nine copies with new ids, codes and later sort numbers make twelve goods, two more than
        // the first page of ten.
        for (int i = 0; i < 9; i++) {
            JSONObject copy = (JSONObject) first.clone();
            copy.put("id", 100 + i);
            copy.put("spuCode", "ZJ29" + i);
            copy.put("sortNumber", 10 + i);
            server.data.getJSONArray("items").add(copy);
        }
        ActivityDetailActivity activity = open(1);
        assertEquals(10, activity.activityDetailGoodsAdapter.getData().size());

        RecyclerView list = activity.findViewById(R.id.goods_list);
        // Reaching row 9, the last row of page one, triggers the request for the next page.
        list.scrollToPosition(9);
        // Page two holds the remaining two goods, so the total reaches twelve and pageIndex
        // becomes 2.
        await(() -> activity.activityDetailGoodsAdapter.getData().size() == 12);
        assertEquals(2, activity.pageIndex);

        // the second page ends the list: its last row asks for no third page
        list.scrollToPosition(11);
        // Idling for a second gives a third request time to happen; pageIndex still at 2 shows
        // that none did.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, activity.pageIndex);
    }

    @Test
    public void aGoodsOfThePageLeadsToASecondActivityPage() {
        loginAs("13800000002");
        ActivityDetailActivity first = open(1);
        ((RecyclerView) first.findViewById(R.id.goods_list)).getChildAt(0).performClick();
        // The goods row opens goods detail, and its intent is built into a real detail screen
        // here.
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
        await(() -> detail.getGoodsDetail() != null);
        // The detail's activity link must lead back to a page for the same activity, with the same
        // three goods.
        detail.findViewById(R.id.ll_go_activity).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityDetailActivity second = Robolectric.buildActivity(ActivityDetailActivity.class, again).setup().get();
        RecyclerView list = second.findViewById(R.id.goods_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(textOf(second).contains("织锦夏日连衣裙专场"));
    }

    @Test
    public void showsTheCartCountAndOpensTheCartAndTheSearch() {
        long userId = loginAs("13800000002").getId();
        // Two cart lines of 2 and 3 pieces for the signed-in user should give a badge of 5, the
        // sum of their numbers.
        for (int number : new int[]{2, 3}) {
            GoodsInfo line = new GoodsInfo();
            line.setUserId(userId);
            line.setNumber(number);
            line.setIsChecked(1);
            line.setSpuCode("ZJ2401");
            line.setCuttingOrderTime("2030-12-31 20:00:00");
            GoodsInfoDb.save(line);
        }
        ActivityDetailActivity activity = open(1);
        TextView tip = activity.findViewById(R.id.shopping_cart_tip);
        // The badge stays hidden until the count is loaded; for a signed-out user it stays hidden,
        // as the last test checks.
        await(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("5", tip.getText().toString());

        activity.findViewById(R.id.iv_shopping_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ClickUtils.lastClickTime = 0; // a second tap within 400 ms is dropped as a double tap
        activity.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The search screen is scoped to this activity: the id, supplier and name all come from
        // the loaded activity.
        assertEquals(1L, search.getLongExtra("activityId", 0));
        assertEquals(1L, search.getLongExtra("supplierId", 0));
        assertEquals("织锦夏日连衣裙专场", search.getStringExtra("activityName"));
    }

    @Test
    public void theCartAsksASignedOutUserToSignIn() {
        ActivityDetailActivity activity = open(1);
        // With no user the badge never shows, and the cart button leads to sign-in instead of the
        // cart.
        assertEquals(View.GONE, activity.findViewById(R.id.shopping_cart_tip).getVisibility());
        activity.findViewById(R.id.iv_shopping_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
