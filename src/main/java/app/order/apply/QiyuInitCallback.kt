package app.order.apply

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * 七鱼客服的图片加载：用 Glide 取位图，交给 GlideImageTarget 回调给 SDK
 */
class QiyuInitCallback(private val context: Context) : UnicornImageLoader {

    /**
     * Nothing is held in memory here, so the SDK always falls back to loadImage.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? = null

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        val request = Glide.with(context.applicationContext).asBitmap().load(uri)
        // A size of 0 or less means "as large as the image is".
        val sized = if (width > 0 && height > 0) request.override(width, height) else request
        sized.into(GlideImageTarget(listener))
    }
}
