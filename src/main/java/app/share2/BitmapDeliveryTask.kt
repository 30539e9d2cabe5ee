/*
 * A Runnable that hands one fixed bitmap to a BitmapCallback on whichever thread runs it.
 */
package app.share2

import android.graphics.Bitmap
import app.dialog.share.BitmapCallback

class BitmapDeliveryTask(private val callback: BitmapCallback,
                         private val bitmap: Bitmap) : Runnable {
    override fun run() {
        callback.onBitmapLoaded(bitmap)
    }
}
