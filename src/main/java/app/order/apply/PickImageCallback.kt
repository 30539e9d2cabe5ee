/*
 * Receives photo-picker results and uploads only the first chosen image through the activity;
 * failures and cancels are ignored.
 */
package app.order.apply

import android.net.Uri
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import com.sl.utakephoto.exception.TakeException
import com.blankj.utilcode.util.UriUtils
import com.sl.utakephoto.manager.ITakePhotoResult

/**
 * 选择照片准备上传
 */
class PickImageCallback(private val activity: ApplyBackMoneyActivity) : ITakePhotoResult {
    override fun takeFailure(ex: TakeException) {
    }

    override fun takeCancel() {
    }

    override fun takeSuccess(uriList: List<Uri>) {
        if (uriList.isNotEmpty()) {
            // If the Uri cannot be turned into a file, the method returns without uploading
            // anything.
            val file = UriUtils.uri2File(uriList[0]) ?: return
            activity.uploadPic(file.absolutePath)
        }
    }
}
