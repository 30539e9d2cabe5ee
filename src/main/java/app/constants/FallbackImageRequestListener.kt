package app.constants

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide RequestListener that sets a fallback drawable resource on a given ImageView when loading
 * fails. Returns `false` for success/ready callbacks (allowing Glide to set the target normally).
 */
class FallbackImageRequestListener(
    private val fallbackResId: Int,
    private val imageView: ImageView
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Return false so Glide performs the normal transition to the loaded drawable
        return false
    }

    /**
     * Returning true consumes the failure, so Glide neither shows its error placeholder nor
     * notifies the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // A zero resource id means no fallback; the failure is still consumed, so the view keeps
        // whatever it showed.
        if (fallbackResId != 0) {
            imageView.setImageResource(fallbackResId)
        }
        // Return true to indicate we handled the failure (consume the event)
        return true
    }
}
