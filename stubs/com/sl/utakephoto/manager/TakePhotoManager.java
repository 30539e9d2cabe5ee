// Stand-in for UTakePhoto's TakePhotoManager: the members this app calls.
// No cropping or compression is done: the picked or captured image's Uri is handed on as it is.
package com.sl.utakephoto.manager;

import androidx.fragment.app.FragmentManager;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;

/**
 * Picks an image from the album (the system picker, image/*) or takes one with the camera app,
 * through a headless fragment that receives the activity result.
 */
public class TakePhotoManager {

    private final FragmentManager fragmentManager;
    private boolean camera;

    TakePhotoManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public TakePhotoManager openAlbum() {
        camera = false;
        return this;
    }

    public TakePhotoManager openCamera() {
        camera = true;
        return this;
    }

    /** Accepted for the API; the stand-in does not crop. */
    public TakePhotoManager setCrop(CropOptions cropOptions) {
        return this;
    }

    /** Accepted for the API; the stand-in does not compress. */
    public TakePhotoManager setCompressConfig(CompressConfig compressConfig) {
        return this;
    }

    /** Starts the picker or camera now; the outcome goes to result. */
    public void build(ITakePhotoResult result) {
        if (fragmentManager == null) {
            result.takeFailure(new TakeException("UTakePhoto needs a FragmentActivity or an androidx Fragment"));
            return;
        }
        fragmentManager.beginTransaction()
                .add(TakePhotoFragment.newInstance(camera, result), TakePhotoFragment.TAG)
                .commitNowAllowingStateLoss();
    }
}
