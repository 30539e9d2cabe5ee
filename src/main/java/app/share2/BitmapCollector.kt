/*
 * Tracks completion for a multi-item share and shares the saved images once every item has been
 * accounted for. All instances from one shareItems call share a single IntRef counter and a single
 * URI list. A null bitmap counts at once, while a non-null one is saved first and counted by
 * CountingShareListener.
 */
package app.share2

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import app.dialog.share.BitmapCallback
import app.share2.ShareHelper2.saveBitmap
import app.ui.dialog.ProgressDialog
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import kotlin.jvm.internal.Ref

class BitmapCollector(val index: Ref.IntRef,
                      val items: List<ActivityDetailItem?>,
                      val imageUris: ArrayList<Uri>,
                      val activity: Activity) : BitmapCallback {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap == null) {
            // A bitmap that failed to load still counts, so the total can still reach items.size.
            index.element += 1
            // 最后一张也处理完时，分享已保存的图片（为空时提示分享失败）
            if (index.element == items.size) {
                ProgressDialog.hideProgress()
                shareImagesIfAny(activity, imageUris)
            }
        } else {
            saveBitmap(activity, bitmap, CountingShareListener(this))
        }
    }
}
