// Stand-in for the Qiyu SDK's UnicornImageLoader: the members this app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Image loading supplied by the app to Unicorn.init. */
public interface UnicornImageLoader {
    /** Returns the image if it is at hand at once, else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
