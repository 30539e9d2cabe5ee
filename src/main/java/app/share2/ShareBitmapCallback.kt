/*
 * Saves a finished poster bitmap, then ShareUriListener shares that single image from activity.
 */
package app.share2

import android.app.Activity
import android.graphics.Bitmap
import app.dialog.share.BitmapCallback
import app.share2.ShareHelper2.saveBitmap

class ShareBitmapCallback(@JvmField val activity: Activity) : BitmapCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        saveBitmap(activity, bitmap, ShareUriListener(this))
    }
}
