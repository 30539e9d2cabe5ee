// Stand-in for UTakePhoto: the members this app calls.
package com.sl.utakephoto.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Starts a photo request from an activity or fragment; see TakePhotoManager. */
public final class UTakePhoto {

    private UTakePhoto() {
    }

    /** The activity must be a FragmentActivity; otherwise build() reports takeFailure. */
    public static TakePhotoManager with(Activity activity) {
        return new TakePhotoManager(activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager()
                : null);
    }

    public static TakePhotoManager with(Fragment fragment) {
        return new TakePhotoManager(fragment.getChildFragmentManager());
    }
}
