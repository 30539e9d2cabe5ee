/*
 * Shows a web page inside a layout-provided web view. initViews injects url and title through
 * ARouter, connects the WebView's chrome and page clients, loads the url, and sets the toolbar
 * title when one was given. Both the back press and the back key step through WebView history
 * before the activity closes, and onDestroy detaches and destroys the WebView.
 */
package com.shop.base.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.union.xlc.R;
import app.net.LayoutIds;
import com.shop.base.mvp.BasePresenter;
import app.ui.WebViewChromeClient;
import app.ui.WebViewPageClient;
import com.shop.base.widget.BaseWebView;

/**
 * WebActivity基类
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public BaseWebView webViewLayout;
    public SeekBar progressBar;

    public String url;

    public String title;

    /**
     * Returns the given activity's progress bar, which is null until initViews has run.
     */
    public static SeekBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    @Override
    public int getLayoutId() {

        return LayoutIds.activity_webview;
    }

    @Override
    public void initViews() {

        // Must come before loadUrl, because injection is what fills url and title.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webViewLayout = (BaseWebView) findView(R.id.activity_webview_layout);
        progressBar = (SeekBar) findView(R.id.sbr);
        // Uses the same 0 to 100 scale that WebView reports loading progress in.
        progressBar.setMax(100);
        webView = webViewLayout.getWebView();

        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.loadUrl(url);

        if (!TextUtils.isEmpty(title)) setTitle(title);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; with no history left,
        // default handling closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is emptied and removed from its parent before clearHistory and destroy
            // are called.
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
}
