/*
 * Receives saved-image results, either one Uri or a batch list.
 */
package app.share2

import android.net.Uri

interface SaveResultListener {

    fun onUriReady(uri: Uri?)

    fun onUrisReady(uris: ArrayList<Uri>)
}
