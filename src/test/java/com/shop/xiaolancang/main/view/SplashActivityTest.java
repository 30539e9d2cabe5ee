/*
 * Swaps RxJava's computation scheduler for a TestScheduler, so the splash's timers move only when
 * the test advances the clock. The plugins are reset after each test, and Screens.settle then lets
 * pending requests answer. splashWithAd advances one second at a time until the ad layout replaces
 * the plain splash. The tests follow the countdown into MainActivity, a tap on an ad whose target
 * MainActivity opens from the extraType extra, a web ad sent to WebViewActivity, and an empty
 * splashes table going straight to main.
 */
package com.shop.xiaolancang.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.shop.base.base.WebViewActivity;
import com.shop.xiaolancang.home.view.ActivityDetailActivity;
import com.shop.xiaolancang.shoppingcart.view.Screens;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash loads its ad (index/loading-image), counts down, and opens the main screen. */
public class SplashActivityTest extends AppTestCase {

    /** The splash's countdowns run on this clock, moved on by the test. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useClock() {
        // Installed before any activity is built, so the splash's timers are created on the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @After
    public void letRequestsAnswer() {
        Screens.settle();
    }

    /** Starts the splash and moves the clock on until its ad shows. */
    private SplashActivity splashWithAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.rl_second);
        await(() -> {
            // Each poll advances one second, so the splash's timed steps move only as fast as the
            // await loop.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return ad.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, splash.findViewById(R.id.rl_splash).getVisibility());
        return splash;
    }

    @Test
    public void theAdCountsDownThenOpensMain() {
        SplashActivity splash = splashWithAd();
        TextView skip = splash.findViewById(R.id.tv_second);
        await(() -> {
            // triggerActions runs only what is already due, without moving time, so the label
            // settles on a count between 1 and 5 while nothing has been started.
            clock.triggerActions();
            return skip.getText().toString().matches("跳过\\([1-5]\\)");
        });
        // Nothing is started while the countdown is still running.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return splash.isFinishing();
        });
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A countdown that ends on its own carries no extraType.
        assertFalse(main.hasExtra("extraType"));
    }

    @Test
    public void tappingTheAdOpensTheActivityItShows() {
        SplashActivity splash = splashWithAd();
        splash.findViewById(R.id.iv_ad).performClick();
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        // Tapping finishes the splash at once and passes the ad's target to main in extraType.
        assertEquals(3, main.getIntExtra("extraType", 0));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity, built with that intent, starts the detail of activity 1 by itself.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("activityId", 0));
    }

    @Test
    public void aWebAdOpensItsPageInTheBrowser() {
        // The first splash row becomes a web ad before the splash loads it.
        JSONObject ad = server.table("splashes").getJSONObject(0);
        ad.put("contentType", 2);
        ad.put("content", "http://h5.mall.example/summer");
        SplashActivity splash = splashWithAd();
        splash.findViewById(R.id.iv_ad).performClick();
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();

        // WebViewActivity is started from the application, so its intent is read from the
        // application's shadow.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.mall.example/summer", web.getStringExtra("mUrl"));
    }

    @Test
    public void withNoAdTheSplashGoesStraightToMain() {
        // With no rows, the splash finishes without the clock ever being advanced.
        server.table("splashes").clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
