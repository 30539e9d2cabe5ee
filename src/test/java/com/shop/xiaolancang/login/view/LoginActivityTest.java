/*
 * Signs in with a phone and a texted code against the fake server. The code button sends a code
 * for the typed phone, server.lastCode hands the test that same code, and submitting it signs in.
 * The first test checks that UserManager's session and the values stored in AppSettings agree, and
 * that MainActivity is started. The second test reads validation failures through toast, which
 * takes the text from the app's own toast view. The third checks that a screen opened through the
 * navigation helper goes to login until loginAs signs in.
 */
package com.shop.xiaolancang.login.view;

import android.widget.Toast;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.xiaolancang.main.view.MainActivity;
import com.shop.xiaolancang.message.view.MessageActivity;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.constants.NavigationKt;
import app.ui.AppSettings;
import app.user.session.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with the phone and the texted code (user/sendToken, user/sendMessage, user/login). */
public class LoginActivityTest extends AppTestCase {

    private static final String PHONE = "13800000002";

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_identify_code);
        type(login, R.id.login_phone_num, PHONE);
        send.performClick();
        // After a send, the button shows a number followed by "s" and is disabled. Matching that
        // proves the countdown started.
        await(() -> send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());

        // lastCode returns the code the fake server issued for this phone, so the test types the
        // right code without guessing it.
        type(login, R.id.login_identify_code, server.lastCode(PHONE));
        login.findViewById(R.id.login_submit).performClick();
        await(() -> UserManager.getInstance().isLoggedIn());
        assertEquals(PHONE, UserManager.getInstance().getUserInfo().getPhone());
        assertTrue(AppSettings.isLogin());
        // The token persisted in settings must equal the one in the in-memory user info.
        assertEquals(UserManager.getInstance().getUserInfo().getToken(), AppSettings.getToken());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aWrongPhoneOrCodeDoesNotSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_identify_code).performClick();
        assertEquals("请输入手机号", toast());
        // A ten-digit number is refused for its format before any request, so the server issued no
        // code for it.
        type(login, R.id.login_phone_num, "1380000000");
        login.findViewById(R.id.tv_identify_code).performClick();
        assertEquals("手机格式不正确，请重新输入", toast());
        assertNull(server.lastCode("1380000000"));

        type(login, R.id.login_phone_num, PHONE);
        // With a valid phone but no code, submit is refused on the screen with a toast,
        // synchronously.
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入验证码", toast());
        type(login, R.id.login_identify_code, "000000");
        login.findViewById(R.id.login_submit).performClick();
        // A wrong code is refused by the server, so its toast arrives asynchronously and is
        // awaited.
        await(() -> "验证码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aScreenForSignedInUsersSendsOthersToLogin() {
        NavigationKt.openMessage();
        // The navigation helper starts its screen from the application, so the intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        loginAs(PHONE);
        NavigationKt.openMessage();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return toast == null ? null : textOf(toast.getView()).trim();
    }
}
