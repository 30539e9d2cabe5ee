/*
 * Shows the activity's progress bar when a page starts loading and hides it when the page
 * finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shop.base.base.WebViewActivity;

/**
 * WebViewPageClient
 * WebViewPageClient
 */
public class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the visibility changes here; the progress value on the same bar is set by
        // WebViewChromeClient.onProgressChanged.
        WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
