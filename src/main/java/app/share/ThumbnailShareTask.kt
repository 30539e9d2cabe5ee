/*
 * Fetches a small square thumbnail from imageUrl, then shares the web page in webRef to the
 * platform in mediaRef with that thumbnail, the title and the description.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import app.countdown.DensityUtils
import app.share2.AsyncTask
import app.ui.AppSettings
import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlin.jvm.internal.Ref

class ThumbnailShareTask(val webRef: Ref.ObjectRef<UMWeb>,
                         val activity: Activity,
                         val title: String,
                         val content: String,
                         val mediaRef: Ref.ObjectRef<SHARE_MEDIA>,
                         val imageUrl: String) : AsyncTask<Bitmap>() {
    /**
     * Glide's submit().get() blocks the calling thread until the bitmap is decoded at dp2px(20f)
     * pixels per side, and it throws if loading fails. The application context keeps the load
     * independent of the activity.
     */
    override fun compute(): Bitmap {
        return Glide
                .with(AppSettings.getAppContext())
                .asBitmap()
                .load(imageUrl)
                .submit(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f))
                .get()
    }

    /**
     * data is nullable here, and it is passed to UMImage unchecked.
     */
    override fun onResult(data: Bitmap?) {
        webRef.element.setThumb(UMImage(activity, data))
        webRef.element.setTitle(title)
        webRef.element.setDescription(content)
        ShareAction(activity).withMedia(webRef.element).setPlatform(mediaRef.element).setCallback(ShareHelper.listener).share()
    }
}
