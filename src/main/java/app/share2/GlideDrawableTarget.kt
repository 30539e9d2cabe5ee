/*
 * Adapts a Glide load to DrawableResultListener by passing the ready resource on unchanged; the
 * transition is ignored, and no failure callback is overridden here.
 */
package app.share2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class GlideDrawableTarget(val callback: DrawableResultListener) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        callback.onDrawableReady(resource)
    }
}
