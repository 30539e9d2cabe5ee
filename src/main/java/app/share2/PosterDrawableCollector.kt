/*
 * Stores a poster's image in the shared ArrayMap under the fixed key 0. Once the map holds as many
 * entries as item.imageList, the map goes to shareMappedDrawables. Because the key never changes,
 * repeated calls replace the entry, and with a one-image list the first call starts sharing.
 */
package app.share2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import app.dialog.share.BitmapCallback
import app.share2.ShareHelper2.shareMappedDrawables
import com.shop.xiaolancang.bean.home.ActivityDetailItem

class PosterDrawableCollector(private val drawables: ArrayMap<Int, Drawable>,
                              private val item: ActivityDetailItem,
                              private val activity: Activity,
                              private val price: Double,
                              private val callback: BitmapCallback) : DrawableResultListener {
    override fun onDrawableReady(drawable: Drawable) {
        drawables[0] = drawable
        if (drawables.size == item.imageList.size) {
            shareMappedDrawables(drawables, activity, item, price, callback)
        }
    }
}
