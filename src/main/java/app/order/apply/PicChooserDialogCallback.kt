package app.order.apply

import android.Manifest
import app.dialog.share.PictureSelectDialog
import com.shop.xiaolancang.service.ApplyBackMoneyActivity

/**
 * 选择凭证来源（1 拍照，2 相册）后申请权限，权限通过后由 onPermissionsFinished 取图
 */
class PicChooserDialogCallback(private val activity: ApplyBackMoneyActivity) :
    PictureSelectDialog.PictureSelectListener {

    override fun onPictureSelect(type: Int) {
        // Stored first, because onPermissionsFinished reads it to pick the camera or the album.
        activity.picSource = type
        activity.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
