/*
 * Loads remote or in-memory images into ImageViews. The URL helpers return early on a null or
 * empty URL, and the WithDefault and RoundedWithPlaceholder variants first show defRes when it is
 * non-zero. Plain loads go through ImageEngine, while rounded ones build a Glide request with the
 * color_f7f7f7 placeholder and RoundedCornersTransformation. displayImage builds a center-cropped,
 * fully cached request for any model.
 */
package app.constants

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import app.ui.AppSettings
import app.decor.RoundedCornersTransformation
import com.union.xlc.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.image.ImageEngine


/** Image loading helpers (Glide), called as ImageLoader.x from Java and Kotlin. */
object ImageLoader {

@JvmStatic
fun display(url: String?, imageView: ImageView) {
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView)
}
@JvmStatic
fun displayWithDefault(url:String?, imageView:ImageView,defRes: Int){
    if (url == null || TextUtils.isEmpty(url)) {
        // A defRes of 0 means no fallback, so the view keeps whatever it showed before.
        if (defRes != 0) {
            imageView.setImageResource(defRes)
        }
        return
    }
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView)
}
@JvmStatic
fun displayRounded(url:String?, imageView:ImageView,radius: Int){
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    // The request is started from the application context, so Glide does not tie it to the view's
    // activity lifecycle.
    Glide
            .with(AppSettings.getAppContext())
            .load(url)
            .placeholder(R.color.color_f7f7f7)
            .apply(
                    RequestOptions()
                            .transform(
                                    RoundedCornersTransformation(AppSettings.getAppContext(), radius)
                            )
            ).into(imageView);
}

@JvmStatic
fun displayRoundedWithPlaceholder(
    url: String?,
    imageView: ImageView,
    defRes: Int,
    radius: Int
) {
    if (url == null || TextUtils.isEmpty(url)) {
        if (defRes != 0) {
            imageView.setImageResource(defRes)
        }
        return
    }
    Glide
            .with(AppSettings.getAppContext())
            .load(url)
            .placeholder(R.color.color_f7f7f7)
            .listener(FallbackImageRequestListener(defRes,imageView))
            .apply(
                    RequestOptions()
                            .transform(
                                    RoundedCornersTransformation(AppSettings.getAppContext(), radius)
                            )
            )
            .into(imageView)
}
@JvmStatic
fun displayWithPlaceholder(url:String?, imageView:ImageView,defRes: Int){
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    // Unlike displayWithDefault, an empty URL here leaves the view untouched, and defRes is only
    // passed to ImageEngine for a real load.
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView,defRes)
}
/**
 * 图片加载
 */
@JvmStatic
fun displayBitmap(imageView: ImageView, bitmap: Bitmap, defaultImage: Int) {
    // Passing -1 as errorImage skips setting an error drawable.
    displayImage(imageView, bitmap, defaultImage, -1)
}
/**
 * 图片加载
 */
@JvmStatic
@SuppressLint("CheckResult")
fun displayImage(
    view: ImageView?,
    img: Any?,
    defaultImage: Int,
    errorImage: Int
) {
    if (view == null) return
    val context = view.context
    // Loads into a finishing activity are dropped before Glide.with is reached.
    if (context is Activity) {
        if (context.isFinishing) {
            return
        }
    }
    val options: RequestOptions = RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    // -1 is the sentinel for no placeholder, and any other value, including 0, is set.
    if (defaultImage != -1) {
        options.placeholder(defaultImage)
    }
    if (errorImage != -1) {
        options.error(errorImage)
    }

    // Unlike the rounded helpers, this request uses the view's own context.
    Glide.with(context)
            .load(img)
            .apply(options)
            .listener(NoOpImageRequestListener())
            .into(view)
}

}
