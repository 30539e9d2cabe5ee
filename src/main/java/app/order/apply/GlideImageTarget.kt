/*
 * Glide target that hands each loaded bitmap to a Qiyu image-loader listener; when the listener is
 * null, the bitmap is dropped.
 */
package app.order.apply

import android.graphics.Bitmap
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 位图加载完成后通知监听
 */
class GlideImageTarget(private val listener: ImageLoaderListener?) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onLoadComplete(resource)
    }

}
