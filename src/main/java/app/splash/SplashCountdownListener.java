/*
 * Drives the splash countdown: each tick rewrites the skip label, and completion finishes the
 * splash through SplashActivity.finishWithAd.
 */
package app.splash;

import com.shop.xiaolancang.main.view.SplashActivity;

import app.share2.CountDown;

public class SplashCountdownListener implements CountDown.CountDownCallback {
    private final SplashActivity.MessageHandler host;

    public SplashCountdownListener(SplashActivity.MessageHandler host) {
        super();
        this.host = host;
    }

    @Override
    public void onTick(long time) {
        // Shows one less than time, so a tick with time 3 reads 跳过(2).
        SplashActivity.getSecondText(host.activity).setText("跳过(" + (time - 1) + ")");
    }

    @Override
    public void onComplete() {
        SplashActivity.finishWithAd(host.activity);
    }
}
