/*
 * Tests the goods detail screen, reached the way the app reaches it. openGoodsDetail is called
 * while a host screen is registered with ActivityStarter, and the intent that call starts is built
 * into the detail screen. The tests cover the shown fields, the image preview and the link to the
 * activity page. They also cover the redirect to sign-in when nobody is logged in, adding the
 * goods to a shop owner's shop, and opening customer service with a product card.
 */
package com.shop.xiaolancang.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.constants.NavigationKt;
import app.share2.ClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail screen. */
public class GoodsDetailActivityTest extends AppTestCase {

    /** Opens a goods item through openGoodsDetail from a host screen, and waits for it. */
    static GoodsDetailActivity open(long activityId, long goodsId) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // openGoodsDetail takes no context and its intent is read from the host's shadow, so the
        // host is registered with ActivityStarter first.
        app.countdown.ActivityStarter.addActivity(host);
        NavigationKt.openGoodsDetail(activityId, goodsId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // getGoodsDetail stays null until the detail request has answered.
        await(() -> activity.getGoodsDetail() != null);
        return activity;
    }

    @Test
    public void showsTheGoodsPreviewsItsImagesAndGoesToItsActivity() {
        loginAs("13800000002");
        GoodsDetailActivity activity = open(1, 1);
        String text = textOf(activity);
        assertTrue(text, text.contains("1.碎花雪纺连衣裙 夏季新款收腰显瘦"));
        assertTrue(text, text.contains("织锦夏日连衣裙专场"));
        assertTrue(text, text.contains("碎花蓝/黑色"));
        assertTrue(text, text.contains("S/M"));
        assertTrue(text, text.contains("商品参数-雪纺/短袖/浙江杭州"));
        assertTrue(text, text.contains("299.0"));
        // The add-to-shop button is hidden for this user; the shop owner test shows it for another
        // user and another goods.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_shop).getVisibility());

        RecyclerView images = activity.findViewById(R.id.rv_goods);
        assertEquals(3, images.getAdapter().getItemCount());
        // Tapping the second image opens the preview at 2 of 3.
        images.getChildAt(1).findViewById(R.id.iv_goods_picture).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(textOf(preview.getWindow().getDecorView()).contains("2/3"));

        activity.findViewById(R.id.ll_go_activity).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The link carries the activity id as an int extra, the same type
        // ActivityDetailActivityTest.open puts in.
        assertEquals(1, next.getIntExtra("activityId", 0));
    }

    @Test
    public void aSignedOutUserIsSentToSignIn() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        app.countdown.ActivityStarter.addActivity(host);
        // Without loginAs, the call starts sign-in from the host instead of goods detail.
        NavigationKt.openGoodsDetail(1, 1);
        assertEquals(com.shop.xiaolancang.login.view.LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopOwnerAddsTheGoodsToTheShop() {
        loginAs("13800000001");
        GoodsDetailActivity activity = open(2, 4);
        View addShop = activity.findViewById(R.id.tv_add_shop);
        assertEquals(View.VISIBLE, addShop.getVisibility());
        addShop.performClick();
        // The add goes through the server and ends in a toast, so the test waits for the toast
        // before it reads the shop.
        await(() -> "加入店铺成功".equals(ActivityDetailActivityTest.latestToast()));
        JSONObject shop = server.data.getJSONArray("distributors").getJSONObject(0);
        // Goods 4 has code ZJ2411, which must now be among the first distributor's items.
        assertTrue(shop.getJSONArray("items").toJSONString(), shop.getJSONArray("items").toJSONString().contains("ZJ2411"));
    }

    @Test
    public void asksCustomerServiceWithTheProductCard() {
        loginAs("13800000002");
        GoodsDetailActivity activity = open(1, 1);
        // Resets the double-tap guard so this tap is not dropped after earlier clicks.
        ClickUtils.lastClickTime = 0;
        activity.findViewById(R.id.tv_ask_service).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), service.getComponent().getClassName());
        // The product extra is a text card that must hold the goods title and price.
        String product = service.getStringExtra(ServiceMessageActivity.EXTRA_PRODUCT);
        assertNotNull(product);
        assertTrue(product, product.contains("碎花雪纺连衣裙 夏季新款收腰显瘦"));
        assertTrue(product, product.contains("299.0"));
        // A non-empty user id must be passed to the service screen as well.
        assertFalse(service.getStringExtra(ServiceMessageActivity.EXTRA_USER_ID).isEmpty());
    }
}
