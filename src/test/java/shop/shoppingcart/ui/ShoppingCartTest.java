/*
 * Fills the signed-in user's local cart with CartRows, opens ShoppingCartActivity and checks
 * grouping, totals and edits both on screen and in GoodsInfoDb. openCart waits for the grouped
 * list and a nonzero total before any test reads rows. row and stored then give a goods row's view
 * and its stored record by sku.
 */
package shop.shoppingcart.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.home.view.GoodsDetailActivity;
import com.shop.xiaolancang.shoppingcart.view.Screens;
import com.shop.xiaolancang.shoppingcart.view.ShoppingCartActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import app.cart.db.GoodsInfoDb;
import app.ui.dialog.ProgressDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A very tall screen lets the list lay out every group, so findViewHolderForAdapterPosition finds
 * a holder for each position.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ShoppingCartTest extends AppTestCase {

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    private ShoppingCartActivity activity;

    private ShoppingCartActivity openCart(int groups) {
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_shopping_cart);
        // the goods are grouped off the main thread; the total comes after
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == groups && !total().contains("¥0.0"));
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a goods row: group, then row within the group. */
    private View row(int group, int index) {
        RecyclerView list = activity.findViewById(R.id.rv_shopping_cart);
        RecyclerView goods = list.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_goods);
        return goods.findViewHolderForAdapterPosition(index).itemView;
    }

    private String total() {
        return textOf(activity.findViewById(R.id.tv_money)).trim();
    }

    /**
     * Reads the database afresh on each call and gives null once a sku's row has been deleted.
     */
    private static GoodsInfo stored(String skuCode) {
        for (GoodsInfo goods : GoodsInfoDb.findAll()) {
            if (goods.getSkuCode().equals(skuCode)) return goods;
        }
        return null;
    }

    /** The goods are grouped by activity, the sold-out one in the expired group, last. */
    @Test
    public void groupsGoodsByActivityWithExpiredApart() {
        loginAs("13800000002");
        CartRows.fill();
        String text = textOf(openCart(3));
        // indexOf gives -1 for absent text, so first >= 0 together with strictly rising positions
        // shows that all three headings are present, in this order.
        int first = text.indexOf("织锦夏日连衣裙专场"), second = text.indexOf("花颜美妆节"), expired = text.indexOf("1件失效商品");
        assertTrue(first >= 0 && first < second && second < expired);
        assertTrue(text.indexOf("法式方领收腰连衣裙") < second);
        assertTrue(text.indexOf("碎花雪纺连衣裙 黑色") > expired);
        // the customer's price: settlement price plus the agency fee, as the server has them now
        assertEquals("合计：¥506.0", total());
        // The cart check writes a reason back into the stored rows; the expired row gets 2.
        assertEquals(2, stored("ZJ2401-03").getReason());
    }

    /** Quantity, group and item selection, remark, delete and clearing expired goods are kept locally. */
    @Test
    public void editsAreKeptInTheLocalCart() {
        loginAs("13800000002");
        CartRows.fill();
        openCart(3);

        row(0, 0).findViewById(R.id.tv_add).performClick();
        idle();
        assertEquals(2, stored("ZJ2401-01").getNumber());
        // 665.0 is 506.0 plus one more ZJ2401-01, so that row adds 159 per unit; the 506.0 covered
        // the three live rows without the expired one.
        assertEquals("合计：¥665.0", total());
        row(0, 1).findViewById(R.id.tv_reduce).performClick();
        idle();
        // At quantity 1, reduce only shows a toast; the stored number stays at 1.
        assertEquals("宝贝不能在少了", Screens.toast());
        assertEquals(1, stored("ZJ2402-01").getNumber());

        View group = ((RecyclerView) activity.findViewById(R.id.rv_shopping_cart)).findViewHolderForAdapterPosition(0).itemView;
        group.findViewById(R.id.fl_select).performClick();
        idle();
        assertEquals(0, stored("ZJ2401-01").getIsChecked());
        assertEquals(0, stored("ZJ2402-01").getIsChecked());
        // Unchecking group 0 unchecks both of its rows; the 148.0 left is group 1 alone, so group
        // 0 had come to 665 − 148 = 517.
        assertEquals("合计：¥148.0", total());
        // with one group still checked, select-all checks the other group too
        activity.findViewById(R.id.ll_checker).performClick();
        idle();
        assertEquals(1, stored("ZJ2401-01").getIsChecked());
        assertEquals("合计：¥665.0", total());
        // The group's view is looked up again after the select-all refresh; this click unchecks
        // group 0 once more, so unchecking the single item below leaves nothing checked.
        group = ((RecyclerView) activity.findViewById(R.id.rv_shopping_cart)).findViewHolderForAdapterPosition(0).itemView;
        group.findViewById(R.id.fl_select).performClick();
        idle();

        row(1, 0).findViewById(R.id.iv_goods_select).performClick();
        idle();
        assertEquals(0, stored("HY3302-01").getIsChecked());
        assertEquals("合计：¥0.0", total());
        // With nothing checked, select-all checks every group again, back to 665.0.
        activity.findViewById(R.id.ll_checker).performClick();
        idle();
        assertEquals(1, stored("HY3302-01").getIsChecked());
        assertEquals("合计：¥665.0", total());

        row(1, 0).findViewById(R.id.ll_remark).performClick();
        View remark = Screens.dialogWith(R.id.et_input);
        ((EditText) remark.findViewById(R.id.et_input)).setText("送人的");
        remark.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("送人的", stored("HY3302-01").getRemark());

        // Deletes ZJ2402-01, the second row of group 0; the confirm dialog's button is found by
        // the dialog's text.
        row(0, 1).findViewById(R.id.iv_delete).performClick();
        Screens.confirmButton("确定从购物车中删除商品？").performClick();
        // the group still has goods: the cart is checked with the server again
        RecyclerView list = activity.findViewById(R.id.rv_shopping_cart);
        // ZJ2401-01 still fills group 0, so 3 groups remain; the wait also needs
        // ProgressDialog.instance to be cleared.
        await(() -> ProgressDialog.instance == null && list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals(null, stored("ZJ2402-01"));

        View expired = null;
        // Only the expired group's row holds tv_clear_lose_efficacy, so the loop keeps the view
        // from whichever position has it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_clear_lose_efficacy);
            if (view != null) expired = view;
        }
        expired.performClick();
        idle();
        List<GoodsInfo> left = GoodsInfoDb.findAll();
        // Of the four rows, ZJ2402-01 was deleted and the expired one cleared, leaving 2.
        assertEquals(2, left.size());
        assertEquals(null, stored("ZJ2401-03"));
        assertTrue(!textOf(activity).contains("失效商品"));

        // After clearing, group 1 still holds the lipstick row, whose goodId 7 becomes the detail
        // screen's goodsId extra.
        row(1, 0).findViewById(R.id.iv_goods).performClick();
        Intent detail = Screens.started(GoodsDetailActivity.class);
        assertEquals(7L, detail.getLongExtra("goodsId", 0));
    }

    /** A large total is shown to the cent: the confirm screen takes this text as the amount. */
    @Test
    public void aLargeTotalIsShownToTheCent() {
        loginAs("13800000002");
        // Raises the server's settlement price for this sku while the local price stays 199; the
        // expected total follows the server's figure and keeps the .99 cents.
        server.find("skus", "skuCode", "ZJ2402-01").put("settlementPrice", 199959.99);
        CartRows.add(1, "织锦夏日连衣裙专场", 2, "法式方领收腰连衣裙", "ZJ2402", "ZJ2402-01", "199", 1);
        openCart(1);
        assertEquals("合计：¥199999.99", total());
    }
}
