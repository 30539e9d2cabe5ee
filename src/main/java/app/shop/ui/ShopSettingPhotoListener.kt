/*
 * Receives the result of the shop settings photo picker. A successful pick uploads the first
 * photo's file through the activity's presenter. It then either previews the photo as the logo or
 * swaps in the QR section, depending on activity.uploadTarget. Failures are logged and cancels are
 * ignored.
 */
package app.shop.ui

import android.net.Uri
import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity
import com.sl.utakephoto.exception.TakeException
import kotlinx.android.synthetic.main.activity_shop_setting.*
import com.sl.utakephoto.manager.ITakePhotoResult
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.LogUtils

class ShopSettingPhotoListener(val activity: ShopSettingActivity) : ITakePhotoResult {
    override fun takeFailure(ex: TakeException) {
        LogUtils.e("ShopSettingActivity", ex)
    }

    override fun takeSuccess(photos: List<Uri>?) {
        if (photos == null || photos.isEmpty()) {
            return
        }
        val file = UriUtils.uri2File(photos[0]) ?: return
        activity.presenter.uploadImage(file.absolutePath)

        // A value of 1 previews the logo; any other value shows ll_qr and hides ll_update.
        if (activity.uploadTarget == 1) {
            activity.showLogo(photos[0].toString())
        } else {
            activity.ll_qr.visibility = View.VISIBLE
            activity.ll_update.visibility = View.GONE
        }
    }

    override fun takeCancel() {

    }
}
