/*
 * Puts each loaded image into the shared ArrayMap under its own index, so the image order survives
 * loads that finish out of order, and calls shareMappedDrawables once the map size equals
 * item.imageList.size. For three images, keys 0, 1 and 2 must all arrive; a repeated index
 * replaces its entry without raising the count.
 */
package app.share2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import app.dialog.share.BitmapCallback
import app.share2.ShareHelper2.shareMappedDrawables
import com.shop.xiaolancang.bean.home.ActivityDetailItem

class PosterIndexedCollector(private val drawables: ArrayMap<Int, Drawable>,
                             val index: Int,
                             private val item: ActivityDetailItem,
                             private val activity: Activity,
                             private val price: Double,
                             private val callback: BitmapCallback) : DrawableResultListener {
    override fun onDrawableReady(drawable: Drawable) {
        drawables[index] = drawable
        if (drawables.size == item.imageList.size) {
            shareMappedDrawables(drawables, activity, item, price, callback)
        }
    }
}
