/*
 * Passes the scan result URI, which may be null, to the owning SaveImageTask's callback and
 * ignores the path.
 */
package app.share2

import android.media.MediaScannerConnection
import android.net.Uri

class MediaScanListener(val owner: SaveImageTask<*>) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = owner.callback.onUriReady(uri)
}
