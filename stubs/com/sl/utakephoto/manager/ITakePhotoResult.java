// Stand-in for UTakePhoto's ITakePhotoResult: the members this app calls.
package com.sl.utakephoto.manager;

import android.net.Uri;

import com.sl.utakephoto.exception.TakeException;

import java.util.List;

/** Outcome of a TakePhotoManager request. */
public interface ITakePhotoResult {
    void takeSuccess(List<Uri> uriList);

    void takeFailure(TakeException ex);

    void takeCancel();
}
