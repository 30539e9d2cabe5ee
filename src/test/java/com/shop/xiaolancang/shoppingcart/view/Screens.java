package com.shop.xiaolancang.shoppingcart.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.union.xlc.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following the cart and order screens in tests. Screens of earlier tests may still start others
 * or pop up dialogs (the update offer of a main screen, answered late), so these look for the one
 * asked for and pass the rest over.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long end, String what) {
        if (System.currentTimeMillis() > end) fail(what);
        idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next screen of that class started (by startActivity). */
    public static Intent started(Class<? extends Activity> type) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) return next;
            if (next == null) pause(end, "no " + type.getSimpleName() + " was started");
        }
    }

    /** The intent of the next screen of that class the activity started for a result. */
    public static Intent startedForResult(Activity activity, Class<? extends Activity> type) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && type.getName().equals(next.intent.getComponent().getClassName())) return next.intent;
            if (next == null) pause(end, "no " + type.getSimpleName() + " was started for a result");
        }
    }

    /** The view of the last shown dialog that matches. */
    public static View dialog(Predicate<View> matches) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View view = shown.get(i).getWindow().getDecorView();
                if (shown.get(i).isShowing() && matches.test(view)) return view;
            }
            pause(end, "no such dialog is shown");
        }
    }

    /** The last shown dialog that has a view of that id. */
    public static View dialogWith(int id) {
        return dialog(view -> view.findViewById(id) != null);
    }

    /** The last shown confirm dialog with that text, and its confirm button. */
    public static View confirmButton(String text) {
        return dialog(view -> view.findViewWithTag(ConfirmPopupView.TAG_CONFIRM) != null && AppTestCase.textOf(view).contains(text))
                .findViewWithTag(ConfirmPopupView.TAG_CONFIRM);
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    public static String toast() {
        idle();
        return ShadowToast.getLatestToast() == null ? "" : AppTestCase.textOf(ShadowToast.getLatestToast().getView()).trim();
    }

    /**
     * Lets the requests still under way answer within this test (the tests call it after each
     * one), so that no answer reaches the screens of the next test.
     */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = app.network.OkHttpManager.Companion.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
