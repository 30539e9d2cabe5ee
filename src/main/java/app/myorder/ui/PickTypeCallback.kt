/*
 * Stores the chosen picture source in pickType before requesting camera and storage permissions,
 * because onPermissionsGranted reads pickType to open the camera or the album.
 */
package app.myorder.ui

import android.Manifest
import app.dialog.share.PictureSelectDialog

class PickTypeCallback(
    val fragment: FeedbackSubmitFragment
) : PictureSelectDialog.PictureSelectListener {
    override fun onPictureSelect(type: Int) {
        fragment.pickType = type
        fragment.requestPickPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
