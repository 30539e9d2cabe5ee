/*
 * Passes page load progress to the activity's progress bar and uses the page's title as the
 * activity title.
 */
package app.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shop.base.base.WebViewActivity;

/**
 * WebViewChromeClient
 * WebViewChromeClient
 */

public class WebViewChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebViewActivity.getProgressBar(activity).setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page title is used only when the activity has no title of its own, so a title that
        // was set is never overwritten.
        if (TextUtils.isEmpty(activity.title)) {
            activity.setTitle(title);
        }
    }
}
