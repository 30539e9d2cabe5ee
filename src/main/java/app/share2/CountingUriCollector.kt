/*
 * Gathers URIs from several saves and reports the whole list once through onUrisReady when the
 * shared counter equals sources.size. Null URIs count but are skipped, so three sources with one
 * failure give two URIs.
 */
package app.share2

import android.net.Uri
import kotlin.jvm.internal.Ref

class CountingUriCollector(private val counter: Ref.IntRef,
                           private val uris: ArrayList<Uri>,
                           private val sources: List<*>,
                           private val callback: SaveResultListener) : SaveResultListener {
    override fun onUriReady(imageUri: Uri?) {
        counter.element++
        imageUri?.let { uris.add(it) }
        if (counter.element == sources.size) {
            callback.onUrisReady(uris)
        }
    }

    override fun onUrisReady(imageUris: ArrayList<Uri>) {
        // 此回调为空
    }
}
