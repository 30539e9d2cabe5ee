/*
 * Receives a Bitmap once loading finishes.
 */
package app.dialog.share;

import android.graphics.Bitmap;

/**
 * 图片回调接口
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
