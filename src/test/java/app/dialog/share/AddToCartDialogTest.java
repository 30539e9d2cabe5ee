/*
 * Opens the detail page of activity 1 through ActivityDetailActivityTest, taps add-to-cart on the
 * first goods row, and drives the AddToCartDialog that appears under the fragment tag "edit".
 * choose taps spec values inside the dialog's nested lists, and the tests then check the local
 * cart in GoodsInfoDb, the latest toast and the cart badge. Every test signs in first, and a test
 * that changes SKUs does so before the page opens.
 */
package app.dialog.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.home.view.ActivityDetailActivity;
import com.shop.xiaolancang.home.view.ActivityDetailActivityTest;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;

import java.util.List;

import app.cart.db.GoodsInfoDb;
import app.share2.ClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding goods to the local cart from a row of the activity page. */
public class AddToCartDialogTest extends AppTestCase {

    /** Taps "add to cart" on the first row and waits for the dialog with the goods' two spec rows. */
    static AddToCartDialog openDialog(ActivityDetailActivity activity) {
        // The default goods has two spec rows, colour and size.
        return openDialog(activity, 2);
    }

    static AddToCartDialog openDialog(ActivityDetailActivity activity, int specRows) {
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // ClickUtils keeps the last click time in a static field that outlives each test; it is
        // zeroed so the tap below counts.
        ClickUtils.lastClickTime = 0;
        list.getChildAt(0).findViewById(R.id.tv_add_cart).performClick();
        // The dialog is ready once its fragment exists, its view is built and the spec list shows
        // specRows rows.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("edit") != null);
        AddToCartDialog dialog = (AddToCartDialog) activity.getSupportFragmentManager().findFragmentByTag("edit");
        await(() -> dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.rv_sku)).getChildCount() == specRows);
        return dialog;
    }

    /** Taps a spec value in a row of the dialog (row 0: colour, row 1: size). */
    static void choose(AddToCartDialog dialog, int row, String value) {
        RecyclerView rows = dialog.getView().findViewById(R.id.rv_sku);
        // Each spec row holds its own list of value tags, matched here by exact text.
        RecyclerView values = rows.getChildAt(row).findViewById(R.id.rv);
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView tag = values.getChildAt(i).findViewById(R.id.tv_content);
            if (tag.getText().toString().equals(value)) {
                tag.performClick();
                // Runs queued main-looper work so the selection takes effect before the next step.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when the value is not among the laid-out tags of that row.
        throw new AssertionError("no value " + value + " in row " + row);
    }

    @Test
    public void addsTheChosenSkuAndQuantityToTheLocalCart() {
        loginAs("13800000002");
        ActivityDetailActivity activity = ActivityDetailActivityTest.open(1);
        AddToCartDialog dialog = openDialog(activity);
        assertTrue(textOf(dialog.getView()).contains("碎花雪纺连衣裙 夏季新款收腰显瘦"));
        choose(dialog, 0, "黑色");
        choose(dialog, 1, "M");
        View add = dialog.getView().findViewById(R.id.tv_add);
        // The quantity starts at 1, and two taps on the plus button make it 3.
        add.performClick();
        add.performClick();
        assertEquals("3", ((TextView) dialog.getView().findViewById(R.id.tv_number)).getText().toString());
        dialog.getView().findViewById(R.id.tv_add_purchase).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The cart gets a single line for the black, size M SKU, with quantity 3 and activity 1,
        // and the page badge shows 3.
        assertEquals("添加购物车成功", ActivityDetailActivityTest.latestToast());
        List<GoodsInfo> lines = GoodsInfoDb.findAll();
        assertEquals(1, lines.size());
        assertEquals("ZJ2401-04", lines.get(0).getSkuCode());
        assertEquals(3, lines.get(0).getNumber());
        assertEquals(1, lines.get(0).getActivityId());
        assertEquals("3", ((TextView) activity.findViewById(R.id.shopping_cart_tip)).getText().toString());
    }

    @Test
    public void showsEachSpecOfAThreeSpecGoodsOnce() {
        loginAs("13800000002");
        // the first goods' SKUs get a size, a spec and a flavour, and no colour
        for (Object row : server.table("skus")) {
            com.alibaba.fastjson.JSONObject sku = (com.alibaba.fastjson.JSONObject) row;
            if (sku.getLongValue("itemId") == 1) sku.put("specValueIds", java.util.Arrays.asList(101, 301, 501));
        }
        AddToCartDialog dialog = openDialog(ActivityDetailActivityTest.open(1), 3);
        String text = textOf(dialog.getView().findViewById(R.id.rv_sku));
        // The text is passed as the failure message; the row labels must appear in the order spec,
        // size, flavour.
        assertTrue(text, text.indexOf("规格") < text.indexOf("尺码") && text.indexOf("尺码") < text.indexOf("口味"));
    }

    @Test
    public void aRecreatedDialogStillShowsTheGoodsAndSpecs() {
        loginAs("13800000002");
        // Built through a controller, so the activity can be recreated later.
        org.robolectric.android.controller.ActivityController<ActivityDetailActivity> controller =
                org.robolectric.Robolectric.buildActivity(ActivityDetailActivity.class,
                        new android.content.Intent().putExtra("activityId", 1)).setup();
        RecyclerView list = controller.get().findViewById(R.id.goods_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        openDialog(controller.get());
        // recreate destroys and rebuilds the activity. The dialog is then looked up in the new
        // activity's fragment manager, and it must rebuild its goods title and two spec rows.
        controller.recreate();
        AddToCartDialog dialog = (AddToCartDialog) controller.get().getSupportFragmentManager().findFragmentByTag("edit");
        await(() -> dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.rv_sku)).getChildCount() == 2);
        assertTrue(textOf(dialog.getView()).contains("碎花雪纺连衣裙 夏季新款收腰显瘦"));
    }

    @Test
    public void refusesAMissingSpecAndAQuantityBeyondStock() {
        loginAs("13800000002");
        ActivityDetailActivity activity = ActivityDetailActivityTest.open(1);
        AddToCartDialog dialog = openDialog(activity);
        View purchase = dialog.getView().findViewById(R.id.tv_add_purchase);

        choose(dialog, 0, "黑色");
        // With only a colour chosen, the purchase button is refused with the missing-spec toast.
        purchase.performClick();
        assertEquals("请选择商品属性", ActivityDetailActivityTest.latestToast());

        // With the size chosen but no stock for the pair, the purchase is refused, the cart stays
        // empty and the dialog stays open.
        choose(dialog, 1, "S"); // 黑色 S: none in stock
        purchase.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("超出数量范围", ActivityDetailActivityTest.latestToast());
        assertTrue(GoodsInfoDb.findAll().isEmpty());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("edit"));
    }
}
