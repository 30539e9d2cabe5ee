package com.shop.xiaolancang.home.view;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.provider.FileProviderAuthority;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media scanner for the tests: a scanned file is answered, on the main thread, with a
 * content uri of the app's FileProvider (Robolectric's own scanner never answers).
 */
@Implements(MediaScannerConnection.class)
public class ScanningMediaScanner {

    /** The files scanned, in order. */
    public static final List<File> scanned = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            File file = new File(path);
            scanned.add(file);
            Uri uri = FileProvider.getUriForFile(context, FileProviderAuthority.getAuthority(context), file);
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
        }
    }
}
