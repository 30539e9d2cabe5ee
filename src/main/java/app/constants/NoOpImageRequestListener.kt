/*
 * Glide listener that observes a drawable request without changing its outcome. Both callbacks
 * return false, so Glide handles success and failure in its normal way.
 */
package app.constants

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * No-op Glide RequestListener. Mirrors [FallbackImageRequestListener] but does nothing on
 * error.
 */
class NoOpImageRequestListener : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false

    /**
     * Returning false lets Glide apply any error drawable set on the request.
     */
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
