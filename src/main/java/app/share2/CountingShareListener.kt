/*
 * Finishes one BitmapCollector item after its save: it bumps the shared counter and keeps the URI
 * if there is one. At items.size it hides progress and shares the list.
 */
package app.share2

import android.net.Uri
import app.ui.dialog.ProgressDialog

class CountingShareListener(private val outer: BitmapCollector) : SaveResultListener {
    override fun onUriReady(imageUri: Uri?) {
        outer.index.element++
        if (imageUri != null) {
            outer.imageUris.add(imageUri)
        }
        if (outer.index.element == outer.items.size) {
            ProgressDialog.hideProgress()
            shareImagesIfAny(outer.activity, outer.imageUris)
        }
    }

    override fun onUrisReady(imageUris: ArrayList<Uri>) {}
}
