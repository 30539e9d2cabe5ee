/*
 * Ends a single-image share: it hides progress, then shows a failure toast for a null URI or
 * shares the saved image.
 */
package app.share2

import android.net.Uri
import com.hjq.toast.ToastUtils
import app.ui.dialog.ProgressDialog

class ShareUriListener(private val outer: ShareBitmapCallback) : SaveResultListener {
    override fun onUriReady(imageUri: Uri?) {
        ProgressDialog.hideProgress()
        if (imageUri == null) {
            ToastUtils.show("分享失败")
            return
        }
        shareSingleImage(outer.activity, imageUri)
    }

    override fun onUrisReady(imageUris: ArrayList<Uri>) {}
}
