/*
 * Drives the goods share dialog on a detail screen with a media-scanner shadow that records each
 * file the app asks to scan. Before each test, storage permissions are granted and that record is
 * emptied, so each test sees only its own files. openDialog taps the first goods row's share
 * button and waits until the dialog is attached and showing a poster preview. awaitChooser takes
 * the next started activity, checks it is a chooser and returns the send intent it wraps. Each
 * test checks that send intent, then the last files the scanner recorded.
 */
package app.dialog.share;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.home.view.ActivityDetailActivity;
import com.shop.xiaolancang.home.view.ActivityDetailActivityTest;
import com.shop.xiaolancang.home.view.ScanningMediaScanner;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import app.share2.ClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing one goods item as a poster, or its original images. */
@Config(shadows = ScanningMediaScanner.class)
public class ShareSelectDialogTest extends AppTestCase {

    @Before
    public void grantStorage() {
        // The dialog writes posters and images to storage, and both tests check the saved files,
        // so the permissions are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // scanned is a static list that outlives a test; the tests read its tail, so without this
        // clear a file saved by an earlier test could be counted.
        ScanningMediaScanner.scanned.clear();
    }

    /** Taps "share" on the first goods row and waits for the dialog's first poster preview. */
    static ShareSelectDialog openDialog(ActivityDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.goods_list);
        // lastClickTime is static and survives between tests; it is zeroed before the tap so a
        // time stored by an earlier tap does not carry into this one.
        ClickUtils.lastClickTime = 0;
        list.getChildAt(0).findViewById(R.id.tv_share).performClick();
        // The first wait only proves the fragment was added under its tag; the next line can then
        // cast and use it without a null.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ShareSelectDialog") != null);
        ShareSelectDialog dialog = (ShareSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareSelectDialog");
        // The preview drawable is set after the view exists, so this waits for both the view and
        // the loaded poster before the tests tap anything.
        await(() -> dialog.getView() != null && ((ImageView) dialog.getView().findViewById(R.id.iv_picture)).getDrawable() != null);
        return dialog;
    }

    static Intent awaitChooser(AppCompatActivity activity) {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // keep the intent it finds; getNextStartedActivity hands each intent out once, so it must
        // be kept when first read.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The chooser carries the real share intent in EXTRA_INTENT, which is what the tests
        // inspect.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesTheFirstImagePosterWithTheChosenMarkup() {
        loginAs("13800000001");
        ActivityDetailActivity activity = ActivityDetailActivityTest.open(1);
        ShareSelectDialog dialog = openDialog(activity);
        // Tapping the markup button recalculates the two price texts asserted next from goods 1's
        // data on the server.
        dialog.getView().findViewById(R.id.tv_add_twenty).performClick();
        assertEquals("（代费50.0）", ((TextView) dialog.getView().findViewById(R.id.tv_agency_price)).getText().toString());
        assertEquals("179.0", ((TextView) dialog.getView().findViewById(R.id.tv_income_price)).getText().toString());
        // Selecting the second option makes the share a single poster image, hence ACTION_SEND
        // with one stream.
        dialog.getView().findViewById(R.id.ll_select_second).performClick();
        dialog.getView().findViewById(R.id.tv_to_share).performClick();

        Intent send = awaitChooser(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.union.xlc.fileProvider", poster.getAuthority());
        // The newest scanned file is the poster just written; its path must sit under the share
        // images folder and end in jpeg.
        File saved = ScanningMediaScanner.scanned.get(ScanningMediaScanner.scanned.size() - 1);
        assertTrue(saved.getPath(), saved.getPath().contains("/share/images/") && saved.getName().endsWith(".jpeg"));
    }

    @Test
    public void savesTheOriginalImagesAndSharesThemTogether() {
        loginAs("13800000001");
        ActivityDetailActivity activity = ActivityDetailActivityTest.open(1);
        ShareSelectDialog dialog = openDialog(activity);
        // The third option shares the original images, so the intent is ACTION_SEND_MULTIPLE with
        // one URI per image.
        dialog.getView().findViewById(R.id.ll_select_third).performClick();
        dialog.getView().findViewById(R.id.tv_to_share).performClick();

        Intent send = awaitChooser(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, images.size());
        // The last three scanned files are the images saved for this share; each must be a
        // non-empty png.
        for (File saved : ScanningMediaScanner.scanned.subList(ScanningMediaScanner.scanned.size() - 3, ScanningMediaScanner.scanned.size())) {
            assertTrue(saved.getName(), saved.getName().endsWith(".png") && saved.length() > 0);
        }
    }
}
