// Part of the UTakePhoto stand-in: the headless fragment that starts the picker or camera.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.sl.utakephoto.exception.TakeException;

import java.io.File;
import java.util.Collections;

/**
 * Starts the album picker or the camera once it is added, hands the result to the
 * ITakePhotoResult and removes itself. The camera writes into a file under the cache dir, shared
 * through PhotoProvider.
 */
public class TakePhotoFragment extends Fragment {

    static final String TAG = "utakephoto";
    static final int REQUEST_CODE = 0x5A1;

    private boolean camera;
    private ITakePhotoResult result;
    private Uri outputUri;
    private boolean started;

    public TakePhotoFragment() {
        // Kept across configuration changes so the callback survives while the picker is open.
        setRetainInstance(true);
    }

    static TakePhotoFragment newInstance(boolean camera, ITakePhotoResult result) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.camera = camera;
        fragment.result = result;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (started) {
            return;
        }
        started = true;
        if (result == null) {
            // Recreated without its caller (process restart): nobody to answer.
            finish();
            return;
        }
        Intent intent;
        if (camera) {
            File file = PhotoProvider.newPhotoFile(requireContext());
            outputUri = PhotoProvider.uriFor(requireContext(), file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (RuntimeException e) {
            ITakePhotoResult callback = result;
            finish();
            callback.takeFailure(new TakeException(camera ? "cannot open the camera" : "cannot open the album", e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ITakePhotoResult callback = result;
        finish();
        if (callback == null) {
            return;
        }
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            // The camera answers with the Uri it returned, or else the one passed as EXTRA_OUTPUT.
            uri = data != null && data.getData() != null ? data.getData() : camera ? outputUri : null;
        }
        if (uri != null) {
            callback.takeSuccess(Collections.singletonList(uri));
        } else {
            callback.takeCancel();
        }
    }

    private void finish() {
        result = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
