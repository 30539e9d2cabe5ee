package app.share2

import android.app.Activity
import android.net.Uri
import app.ui.dialog.ProgressDialog

/**
 * Ignores results for single images and, when the full URI list arrives, hides progress and shares
 * every URI at once.
 */
class ShareMultiUriListener(private val activity: Activity) : SaveResultListener {
    override fun onUriReady(imageUri: Uri?) {
    }

    override fun onUrisReady(imageUris: ArrayList<Uri>) {
        ProgressDialog.hideProgress()
        shareImageList(activity, imageUris)
    }
}
