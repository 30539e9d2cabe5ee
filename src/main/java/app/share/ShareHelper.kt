/*
 * Maps the dialog's type constants to share platforms and starts shares through ShareAction, and
 * every share reports to one ShareResultListener. If toPlatform does not know a type, every entry
 * point does nothing. A web page needs a thumbnail fetched first, so shareWebPage passes the work
 * to a ThumbnailShareTask run through CountDown.runTask instead of sharing at once.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import app.share2.CountDown
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.union.xlc.R
import kotlin.jvm.internal.Ref

object ShareHelper {
    val TYPE_WECHAT = 1
    val TYPE_WECHAT_CIRCLE = 2
    val TYPE_WEIBO = 3

    /**
     * This single instance is reused by every share here and by ThumbnailShareTask.
     */
    val listener = ShareResultListener()
    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap?, type: Int) {
        toPlatform(type)?.let {
            var image = UMImage(activity, bitmap)
            image.setThumb(UMImage(activity, R.mipmap.ic_launcher))
            image.setTitle("sdlfjkgh")
            ShareAction(activity).withMedia(image).setPlatform(it).setCallback(listener).share()
        }
    }

    @JvmStatic
    fun shareImageUrl(activity: Activity, imgUrl: String?, text: String, type: Int) {
        toPlatform(type)?.let {
            // Only Weibo gets the image from imgUrl, with the launcher icon as thumbnail; for the
            // two WeChat targets imgUrl is ignored and only the text is shared.
            if (SHARE_MEDIA.SINA == it) {
                var image = UMImage(activity, imgUrl)
                image.setThumb(UMImage(activity, R.mipmap.ic_launcher))
                ShareAction(activity).withText(text).withMedia(image).setPlatform(it).setCallback(listener).share()
            } else {
                ShareAction(activity).withText(text).setPlatform(it).setCallback(listener).share()
            }
        }
    }

    @JvmStatic
    fun shareWebPage(activity: Activity, url: String, type: Int, title: String, content: String, image: String) {
        // The platform and the UMWeb are boxed in Ref.ObjectRef holders that the task reads later.
        // For example, type 4 maps to null and the method returns before any task is created.
        var mediaRef = Ref.ObjectRef<SHARE_MEDIA>()
        mediaRef.element = toPlatform(type) ?: return
        var webRef = Ref.ObjectRef<UMWeb>()
        webRef.element = UMWeb(url)
        CountDown.runTask(ThumbnailShareTask(webRef, activity, title, content, mediaRef, image))
    }

    fun toPlatform(type: Int): SHARE_MEDIA? {
        when (type) {
            TYPE_WECHAT -> return SHARE_MEDIA.WEIXIN
            TYPE_WECHAT_CIRCLE -> return SHARE_MEDIA.WEIXIN_CIRCLE
            TYPE_WEIBO -> return SHARE_MEDIA.SINA
        }
        return null
    }
}
