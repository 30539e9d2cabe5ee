/*
 * Receives camera or album results for FeedbackSubmitFragment: only the first URI is used, and its
 * file's absolute path goes to uploadPhotoFile; failures are logged and cancellation is ignored.
 */
package app.myorder.ui

import android.net.Uri
import com.sl.utakephoto.exception.TakeException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.sl.utakephoto.manager.ITakePhotoResult

class PhotoTakeCallback(
    val fragment: FeedbackSubmitFragment
) : ITakePhotoResult {

    override fun takeFailure(ex: TakeException?) {
        LogUtils.eTag("ShopSettingActivity", ex)
    }

    override fun takeSuccess(uriList: MutableList<Uri>) {
        if (uriList.isNotEmpty()) {
            val uri = uriList[0]
            // A URI that cannot be resolved to a file ends the callback without uploading.
            val file = UriUtils.uri2File(uri) ?: return
            val absolutePath = file.absolutePath
            fragment.uploadPhotoFile(absolutePath)
        }
    }

    override fun takeCancel() {

    }
}
