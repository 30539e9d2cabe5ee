/*
 * Runs the start-up version check against the fake server's appVersions table. The first test
 * grants permissions, starts MainActivity, and waits for the update prompt, which it finds by its
 * title tag and text. It then confirms and checks that DownloadManager got one request for the
 * table's versionUrl. The second test makes the stored version equal the installed one and calls
 * checkVersion directly with its flag set. The up-to-date answer then shows as a toast, and the
 * callback must not run. shownToasts and toast read the text from the app's own toast views.
 */
package com.shop.xiaolancang.main.view;

import android.widget.Toast;
import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.top.update.UpdateUtilsKt;
import com.union.xlc.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** On start an older version is offered the latest (common/version), and downloads it. */
public class UpdateCheckTest extends AppTestCase {

    @Before
    public void policyAccepted() {
        // The policy is marked accepted, so its first-start popup does not cover the update
        // prompt.
        SPUtils.getInstance().put("isFirstOpenApp", true);
    }

    /** The update prompt now showing, or null. */
    private static Dialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View title = dialog.getWindow().getDecorView().findViewWithTag(ConfirmPopupView.TAG_TITLE);
            // title is null for dialogs that are not confirm popups, and isShowing skips dismissed
            // ones.
            if (dialog.isShowing() && title != null && textOf(title).contains("发现新版本")) return dialog;
        }
        return null;
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateAndDownloadsIt() {
        // The permissions are granted before start, so the check and the download run without a
        // permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> prompt() != null);

        prompt().getWindow().getDecorView().findViewWithTag(ConfirmPopupView.TAG_CONFIRM).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Confirming queues exactly one download.
        assertEquals(1, shadow.getRequestCount());
        String url = server.table("appVersions").getJSONObject(0).getString("versionUrl");
        DownloadManager.Request request = null;
        // Ids 0 to 4 are tried until one request is found, since the test does not know which id
        // the shadow assigned.
        for (long id = 0; request == null && id < 5; id++) request = shadow.getRequest(id);
        assertNotNull(request);
        assertEquals(url, shadowOf(request).getUri().toString());
    }

    @Test
    public void theLatestVersionIsNotOffered() {
        // Setting the server's version name to the installed one leaves no newer version to offer.
        server.table("appVersions").getJSONObject(0).put("versionName", AppUtils.getAppVersionName());
        AtomicBoolean offered = new AtomicBoolean();
        // the check MainPresenter makes on start, asked as the manual check is, which tells its answer
        UpdateUtilsKt.checkVersion(AppUtils.getAppVersionName(), version -> {
            offered.set(true);
            return null;
        }, true);
        // The up-to-date toast proves the check was answered before offered is read.
        await(() -> shownToasts().contains("已是最新版本"));
        assertFalse(offered.get());
    }

    /** The texts of the toasts shown so far in this test. */
    static java.util.List<String> shownToasts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(textOf(toast.getView()).trim());
        }
        return texts;
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return toast == null ? null : textOf(toast.getView()).trim();
    }
}
