/*
 * Entry points for sharing product images through the system share sheet. shareItems renders one
 * bitmap per item and shares all the saved images together. shareItem renders one poster for types
 * 1 and 2, or fetches every image URI of the item for type 3. Listeners hide the progress dialog
 * when results arrive.
 */
package app.share2

import android.app.Activity
import android.net.Uri
import app.share.SystemShare
import app.share2.ShareHelper2.fetchUris
import com.hjq.toast.ToastUtils
import app.ui.dialog.ProgressDialog
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import kotlin.jvm.internal.Ref

/**
 * 分享多张图片,参数类型是List<ActivityDetailItem>
 */
fun shareItems(activity: Activity, items: List<ActivityDetailItem>, marketPrice: Double, shareItemType: Int) {
    // It returns before progress is shown, because with no items no collector would ever fire.
    if (items.isEmpty()) {
        ToastUtils.show("分享失败")
        return
    }
    ProgressDialog.showProgress(activity, true, null)
    // Every BitmapCollector shares one counter and one URI list, so sharing waits for all items;
    // for example, three items with one null bitmap share two images.
    val index = Ref.IntRef()
    index.element = 0
    val imageUris = ArrayList<Uri>()
    for (item in items) {
        ShareHelper2.shareItem(activity, item, marketPrice, shareItemType, BitmapCollector(index, items, imageUris, activity))
    }
}

/**
 * 分享单张图片,参数类型是ActivityDetailItem
 */
fun shareItem(activity: Activity,
              item: ActivityDetailItem,
              marketPrice: Double,
              shareItemType: Int) {
    ProgressDialog.showProgress(activity, false, null)
    // 判断分享类型
    when (shareItemType) {
        1, 2 -> ShareHelper2.shareItem(activity, item, marketPrice, shareItemType, ShareBitmapCallback(activity))
        3 -> {
            val imageList = item.imageList
            fetchUris(activity, imageList, ShareMultiUriListener(activity))
        }
    }
}

fun shareImagesIfAny(activity: Activity, imageUris: ArrayList<Uri>) {
    if (imageUris.isEmpty()) {
        ToastUtils.show("分享失败")
        return
    }
    shareImageList(activity, imageUris)
}

fun shareImageList(activity: Activity, imageUris: ArrayList<Uri>) {
    val builder = SystemShare.Builder(activity)
    builder.setContentType("image/*")
    builder.setShareFileUris(imageUris)
    builder.setTitle("分享到")
    builder.build().shareBySystem()
}

fun shareSingleImage(activity: Activity, imageUri: Uri) {
    val builder = SystemShare.Builder(activity)
    builder.setContentType("image/*")
    builder.setShareFileUri(imageUri)
    builder.setTitle("分享到")
    builder.build().shareBySystem()
}
