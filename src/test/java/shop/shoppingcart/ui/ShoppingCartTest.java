package shop.shoppingcart.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.home.view.GoodsDetailActivity;
import com.shop.xiaolancang.shoppingcart.view.ShoppingCartActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.cart.db.GoodsInfoDb;
import app.ui.dialog.ProgressDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w400dp-h3000dp")
public class ShoppingCartTest extends AppTestCase {

    private ShoppingCartActivity activity;

    private ShoppingCartActivity openCart(int groups) {
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_shopping_cart);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == groups && !ProgressDialog.instance.isShowing());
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

    private static GoodsInfo stored(String skuCode) {
        for (GoodsInfo goods : GoodsInfoDb.findAll()) {
            if (goods.getSkuCode().equals(skuCode)) return goods;
        }
        return null;
    }

    /** E1: the goods are grouped by activity, the sold-out one in the expired group, last. */
    @Test
    public void groupsGoodsByActivityWithExpiredApart() {
        loginAs("13800000002");
        CartRows.fill();
        String text = textOf(openCart(3));
        int first = text.indexOf("织锦夏日连衣裙专场"), second = text.indexOf("花颜美妆节"), expired = text.indexOf("1件失效商品");
        assertTrue(first >= 0 && first < second && second < expired);
        assertTrue(text.indexOf("法式方领收腰连衣裙") < second);
        assertTrue(text.indexOf("碎花雪纺连衣裙 黑色") > expired);
        // the customer's price: settlement price plus the agency fee, as the server has them now
        assertEquals("合计：¥506.0", total());
        assertEquals(2, stored("ZJ2401-03").getReason());
    }

    /** E2: quantity, group and item selection, remark, delete and clearing expired goods are kept locally. */
    @Test
    public void editsAreKeptInTheLocalCart() {
        loginAs("13800000002");
        CartRows.fill();
        openCart(3);

        row(0, 0).findViewById(R.id.tv_add).performClick();
        idle();
        assertEquals(2, stored("ZJ2401-01").getNumber());
        assertEquals("合计：¥665.0", total());

        View group = ((RecyclerView) activity.findViewById(R.id.rv_shopping_cart)).findViewHolderForAdapterPosition(0).itemView;
        group.findViewById(R.id.fl_select).performClick();
        idle();
        assertEquals(0, stored("ZJ2401-01").getIsChecked());
        assertEquals(0, stored("ZJ2402-01").getIsChecked());
        assertEquals("合计：¥148.0", total());

        row(1, 0).findViewById(R.id.iv_goods_select).performClick();
        idle();
        assertEquals(0, stored("HY3302-01").getIsChecked());
        assertEquals("合计：¥0.0", total());
        activity.findViewById(R.id.ll_checker).performClick();
        idle();
        assertEquals(1, stored("HY3302-01").getIsChecked());
        assertEquals("合计：¥665.0", total());

        row(1, 0).findViewById(R.id.ll_remark).performClick();
        idle();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_input)).setText("送人的");
        remark.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("送人的", stored("HY3302-01").getRemark());

        row(0, 1).findViewById(R.id.iv_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        // the group still has goods: the cart is checked with the server again
        await(() -> !ProgressDialog.instance.isShowing());
        assertEquals(null, stored("ZJ2402-01"));

        RecyclerView list = activity.findViewById(R.id.rv_shopping_cart);
        View expired = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_clear_lose_efficacy);
            if (view != null) expired = view;
        }
        expired.performClick();
        idle();
        List<GoodsInfo> left = GoodsInfoDb.findAll();
        assertEquals(2, left.size());
        assertEquals(null, stored("ZJ2401-03"));
        assertTrue(!textOf(activity).contains("失效商品"));

        row(1, 0).findViewById(R.id.iv_goods).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7L, detail.getLongExtra("goodsId", 0));
    }
}
