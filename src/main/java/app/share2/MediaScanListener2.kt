/*
 * Turns a finished media scan into SaveResultListener.onUriReady, passing on only the scanned Uri,
 * which may be null.
 */
package app.share2

import android.media.MediaScannerConnection
import android.net.Uri

class MediaScanListener2(private val listener: SaveResultListener) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        this.listener.onUriReady(uri)
    }
}
