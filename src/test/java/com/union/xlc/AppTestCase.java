package com.union.xlc;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;

import com.shop.core.NetManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.countdown.ActivityStarter;
import app.network.RetrofitManager;
import app.ui.AppSettings;
import app.user.request.UserRequests;
import app.user.session.UserManager;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import org.robolectric.Robolectric;
import server.StoreServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in on a loopback port, the app pointed at it, and a
 * way to wait for answers that reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StoreServer server;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.shared();
        server.reset();
        System.setProperty(RetrofitManager.SERVER_URL_SETTING, server.baseUrl());
        NetManager.init(RuntimeEnvironment.getApplication());
        // the app's singletons outlive a test: start each one signed out, with no screen open
        UserManager.instance = null;
        AppSettings.token = "";
        AppSettings.activitySuitcaseList.clear();
        Field activities = ActivityStarter.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(null)).clear();
        // ARouter is started once a process: it starts activities from the first test's application
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }

    /** An activity to bind requests to. */
    public static class HostActivity extends RxAppCompatActivity {
    }

    /** Signs in with the texted code through the app's requests and session, as LoginResult does. */
    protected UserInfo loginAs(String phone) {
        RxAppCompatActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicReference<Object> answer = new AtomicReference<>();
        Response.Result<String> token = new Response.Result<String>() {
            @Override
            public void succeeded(String result) {
                answer.set(result);
            }
        };
        UserRequests.sendToken(phone, host, token);
        await(() -> answer.get() != null);
        Response.Result<String> sent = new Response.Result<String>() {
            @Override
            public void succeeded() {
                answer.set(server.lastCode(phone));
            }
        };
        String sendMsgToken = (String) answer.getAndSet(null);
        UserRequests.sendMessage(sendMsgToken, host, sent);
        await(() -> answer.get() != null);
        String code = (String) answer.getAndSet(null);
        UserRequests.loginWithCode(phone, code, host, new Response.Result<UserInfo>() {
            @Override
            public void succeeded(UserInfo result) {
                UserManager.getInstance().login(result);
                answer.set(result);
            }
        });
        await(() -> answer.get() != null);
        return (UserInfo) answer.get();
    }

    /** The texts of the shown text views under a view, in layout order, one a line. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    /** The texts an activity shows. */
    public static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
