package app.shop.ui

import android.Manifest
import app.dialog.share.PictureSelectDialog
import com.shop.xiaolancang.shop.view.ShopSettingActivity

/**
 * The picture picker's choice on the shop settings screen: keeps the source (1 camera, 2 album)
 * and asks for the camera and storage permissions; onPermissionsFinished then opens that source.
 */
class PermissionCallback(
    val activity: ShopSettingActivity
) : PictureSelectDialog.PictureSelectListener {
    override fun onPictureSelect(type: Int) {
        activity.photoSource = type
        activity.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
