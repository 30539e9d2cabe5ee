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
import image.loader.core.impl.ImageEngine

/**
 * A null or empty url returns early and leaves the view's current image unchanged.
 */
fun display(url: String?, imageView: ImageView) {
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView)
}
fun displayWithDefault(url:String?, imageView:ImageView,defRes: Int){
    // With no url, defRes is shown only when nonzero. A zero defRes leaves the view unchanged.
    if (url == null || TextUtils.isEmpty(url)) {
        if (defRes != 0) {
            imageView.setImageResource(defRes)
        }
        return
    }
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView)
}
fun displayRounded(url:String?, imageView:ImageView,radius: Int){
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    // Uses the AppSettings context, not imageView.context as display() does.
    Glide
            .e(AppSettings.getContext())
            .a(url)
            .c(R.color.color_f7f7f7)
            .a(
                    RequestOptions()
                            .a(
                                    RoundedCornersTransformation(AppSettings.getContext(), radius)
                            )
            ).into(imageView);
}

fun displayRoundedWithPlaceholder(
    url: String?,
    imageView: ImageView,
    defRes: Int,
    radius: Int
) {
    // Same empty-url rule as displayWithDefault. An empty url never reaches
    // FallbackImageRequestListener.
    if (url == null || TextUtils.isEmpty(url)) {
        if (defRes != 0) {
            imageView.setImageResource(defRes)
        }
        return
    }
    Glide
            .e(AppSettings.getContext())
            .a(url)
            .c(R.color.color_f7f7f7)
            .b(FallbackImageRequestListener(defRes,imageView))
            .a(
                    RequestOptions()
                            .a(
                                    RoundedCornersTransformation(AppSettings.getContext(), radius)
                            )
            )
            .into(imageView)
}
fun displayWithPlaceholder(url:String?, imageView:ImageView,defRes: Int){
    // Unlike displayWithDefault, an empty url skips defRes here. defRes is passed on only when
    // there is a url.
    if (url == null || TextUtils.isEmpty(url)) {
        return
    }
    ImageEngine.getInstance().loadImage(imageView.context, url, imageView,defRes)
}
/**
 * 图片加载
 */
fun displayBitmap(imageView: ImageView, bitmap: Bitmap, defaultImage: Int) {
    // -1 marks errorImage as not set.
    displayImage(imageView, bitmap, defaultImage, -1)
}
/**
 * 图片加载
 */
@SuppressLint("CheckResult")
fun displayImage(
    view: ImageView?,
    img: Any?,
    defaultImage: Int,
    errorImage: Int
) {
    if (view == null) return
    val context = view.context
    // A finishing Activity gets no new load on its context.
    if (context is Activity) {
        if (context.isFinishing) {
            return
        }
    }
    val options: RequestOptions = RequestOptions()
            .c()
            .a(false)
            .a(DiskCacheStrategy.ALL)
    // -1 means no default image. Any other value, including 0, is applied.
    if (defaultImage != -1) {
        options.c(defaultImage)
    }
    if (errorImage != -1) {
        options.a(errorImage)
    }

    Glide.with(context)
            .a(img)
            .a(options)
            .b(NoOpImageRequestListener())
            .into(view)
}
