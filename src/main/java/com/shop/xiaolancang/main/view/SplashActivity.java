/*
 * Shows a splash screen while the presenter refreshes the user, loads distributor data and fetches
 * a splash ad, then opens the main screen. When an ad arrives, the load time since initListeners
 * is stored, message 3 starts a countdown and the ad's image URL is kept; message 2 swaps to the
 * ad layout and either counts down or leaves at once if loading took 3000 ms or more. Tapping the
 * ad marks it clicked, so leaving passes the ad's content type and content on; tapping the
 * countdown text opens the main screen plainly.
 */
package com.shop.xiaolancang.main.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.home.SplashInfo;
import com.union.xlc.R;

import app.constants.NavigationKt;
import app.home.main.SplashPresenter;
import app.constants.ImageLoader;
import app.share2.CountDown;
import app.splash.SplashCountdownListener;
import app.splash.SplashFinishListener;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashPresenter.SplashView {

    private MessageHandler handler;
    private CountDown adHelper;
    private RelativeLayout splashLayout,secondLayout;
    private TextView secondText;
    private ImageView adImage;
    /**
     * Set only by an ad tap; finishWithAd reads it to choose which main-screen call to make.
     */
    private boolean adClicked;
    private SplashInfo splashInfo;
    private String imageUrl;
    /**
     * Taken in initListeners; onSplashLoaded stores the gap from here in elapsedTime.
     */
    private long startTime;
    private long elapsedTime=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initViews() {
        splashLayout=findView(R.id.rl_splash);
        secondLayout=findView(R.id.rl_second);
        secondText=findView(R.id.tv_second);
        adImage=findView(R.id.iv_ad);
        adImage.setOnClickListener(v -> {
            // Taps do nothing until an ad has loaded, because finishWithAd then reads splashInfo's
            // content.
            if (splashInfo!=null){
                adClicked=true;
                finishWithAd();
                finish();
            }
        });
        // Starts on the plain splash; the ad layout with its countdown text stays hidden until
        // message 2.
        splashLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.GONE);
        setSecondClick();
    }

    private void setSecondClick() {
        secondText.setOnClickListener(v -> {
            NavigationKt.openMain();
            finish();
        });
    }

    @Override
    public void initListeners() {
        startTime=System.currentTimeMillis();
        handler = new MessageHandler(this);
        adHelper = new CountDown();
        presenter.refreshUser();
        presenter.loadDistributor();
        presenter.loadSplash();
    }

    public class MessageHandler extends Handler {
        public final SplashActivity activity;

        private MessageHandler(SplashActivity activity) {
            new WeakReference<>(activity);
            this.activity = activity;
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    splashLayout.setVisibility(View.GONE);
                    ImageLoader.display(imageUrl,adImage);
                    secondLayout.setVisibility(View.VISIBLE);
                    // Loading under 3000 ms, e.g. 1200, gets a countdown with
                    // SplashCountdownListener; 3000 or more leaves right away.
                    if (elapsedTime<3000){
                        adHelper.startCountDown(SplashActivity.this,6, new SplashCountdownListener(this));
                    }else {
                        finishWithAd();
                    }
                    break;
                case 3:
                    // After starting this countdown, case 3 also reaches the send of message 1
                    // below.
                    adHelper.startCountDown(SplashActivity.this,6, new SplashFinishListener(this));
                    // fall through
                case 153:
                    sendEmptyMessage(1);
                    break;
            }
        }
    }

    @Override
    public void onSplashLoaded(SplashInfo splashInfo) {
        if (splashInfo == null) {
            finishWithAd();
        } else {
            // Measured when the ad arrives, so case 2 can later compare it with 3000 ms.
            elapsedTime=System.currentTimeMillis()-startTime;
            handler.sendEmptyMessage(3);
            this.splashInfo=splashInfo;
            imageUrl= splashInfo.getImage();
        }
    }

    /**
     * Static accessors give outside classes the countdown text, the handler and the exit path of a
     * given activity.
     */
    public static TextView getSecondText(SplashActivity activity) {
        return activity.secondText;
    }

    public static MessageHandler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static void finishWithAd(SplashActivity activity) {
        activity.finishWithAd();
    }

    private void finishWithAd() {
        // Only a tapped ad passes its content type and content on; splashInfo is non-null then,
        // since the tap handler checks it.
        if (adClicked) {
            NavigationKt.openMainWithExtra(splashInfo.getContentType(), splashInfo.getContent());
        } else {
            NavigationKt.openMain();
        }
        finish();
    }
}
