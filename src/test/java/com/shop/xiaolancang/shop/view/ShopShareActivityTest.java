/*
 * Opens the shop's poster screen, checks its pages, and shares the shown poster to WeChat. The
 * pager's adapter has three poster pages, each drawn with the shop's name and slogan. Storage
 * permissions are granted before sharing, and the share dialog's WeChat choice ends in a system
 * chooser that wraps a send intent.
 */
package com.shop.xiaolancang.shop.view;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.constants.NavigationKt;
import app.shop.ui.ShopScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's poster cards, one shared as a picture to WeChat. */
public class ShopShareActivityTest extends AppTestCase {

    @Test
    public void showsThePostersAndSharesTheShownOne() {
        loginAs("13800000001");
        NavigationKt.openShopShare();
        ShopShareActivity screen = ShopScreens.follow(ShopShareActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp);
        // The adapter is set only after the shop data loads. Idling afterwards lets the pages draw
        // their text.
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        ShopScreens.idle();
        String shown = textOf(pager);
        assertTrue(shown, shown.contains("小林的好物小店\n好物推荐，天天上新"));

        // Both storage permissions are granted first, so the share can go ahead without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.tv_share).performClick();
        ShopScreens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        // The chooser starts after the poster has been prepared, so the test waits for any started
        // activity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到微信", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser's inner intent must be a send, titled 分享到微信 on the chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
