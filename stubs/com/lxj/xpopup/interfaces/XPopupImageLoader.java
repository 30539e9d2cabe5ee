// Stand-in for XPopup's XPopupImageLoader: the members this app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the images of an ImageViewerPopupView. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns the image as a local file (called off the main thread), or null. */
    File getImageFile(Context context, Object uri);
}
