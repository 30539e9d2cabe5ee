/*
 * Checks that the login screen's user-agreement link starts WebViewActivity, and that building
 * that activity from the same intent shows the agreement title and loads the agreement URL into
 * its web view.
 */
package com.shop.base.base;

import android.content.Intent;

import com.shop.xiaolancang.login.view.LoginActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 page (here the user agreement of the login screen) in the in-app browser. */
public class WebViewActivityTest extends AppTestCase {

    @Test
    public void theUserAgreementOpensInTheBrowser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_protocol).performClick();
        // The intent is read from the application's shadow, the shadow that records this start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // Building the activity from the captured intent gives it the extras the login screen set.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(textOf(web).contains("用户协议"));
        // The web view's shadow records the last URL it was asked to load.
        assertEquals("http://h5.mall.example/protocol", shadowOf(web.webView).getLastLoadedUrl());
    }
}
