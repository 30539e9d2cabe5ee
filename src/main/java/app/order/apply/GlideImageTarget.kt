package app.order.apply

import android.graphics.Bitmap
import com.qiyukf.unicorn.api.ImageLoaderListener
import e.d.a.h.a.f_2
import e.d.a.h.b.b_2

/**
 * 位图加载完成后通知监听
 */
class GlideImageTarget(private val listener: ImageLoaderListener?) : f_2<Bitmap>() {
    /**
     * Listener may be null; the bitmap is then dropped.
     */
    override fun a(resource: Bitmap, transition: b_2<in Bitmap>?) {
        listener?.onLoadComplete(resource)
    }

}
