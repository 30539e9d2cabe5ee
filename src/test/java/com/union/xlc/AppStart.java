package com.union.xlc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.shop.xiaolancang.CoreApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app as Android does (the manifest's Application, then its launcher
 * activity) against the server stand-in, follows the splash to the main screen, goes through the
 * four tabs and prints what each screen shows.
 */
public class AppStart extends AppTestCase {

    /** The splash counts down in seconds, on a clock the test moves on. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void startsAtTheSplashAndShowsTheFourTabs() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SPUtils.getInstance().remove("isFirstOpenApp");
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        Activity splash = start(launch.setClassName(app, launcher.activityInfo.name));
        print(splash);

        // the ad shows after the splash's first countdown; its skip label opens the main screen
        View skip = splash.findViewById(R.id.tv_second);
        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return ((View) skip.getParent()).getVisibility() == View.VISIBLE;
        });
        print(splash);
        skip.performClick();
        Activity main = start(shadowOf(splash).getNextStartedActivity());

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_policy_click) != null) {
                System.out.println("== privacy policy\n" + textOf(dialog.getWindow().getDecorView()));
                dialog.findViewById(R.id.tv_confirm).performClick();
            }
        }
        ViewGroup tabs = main.findViewById(R.id.navigation_bottom_menu);
        assertEquals("首页\n店铺\n购物车\n我的\n", textOf(tabs));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // the tab's requests answer
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            print(main);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + textOf(activity));
    }
}
