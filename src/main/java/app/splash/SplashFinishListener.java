/*
 * Ignores ticks and, when the countdown completes, sends empty message 2 to the splash activity's
 * handler, which decides what happens next.
 */
package app.splash;

import com.shop.xiaolancang.main.view.SplashActivity;

import app.share2.CountDown;

public class SplashFinishListener implements CountDown.CountDownCallback {
    private final SplashActivity.MessageHandler host;

    public SplashFinishListener(SplashActivity.MessageHandler host) {
        super();
        this.host = host;
    }

    @Override
    public void onTick(long time) {
    }

    @Override
    public void onComplete() {
        SplashActivity.getHandler(host.activity).sendEmptyMessage(2);
    }
}
