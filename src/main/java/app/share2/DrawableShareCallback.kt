/*
 * Bridges an asynchronous image load to poster building by holding the activity, item, price and
 * final BitmapCallback until the product drawable arrives.
 */
package app.share2

import android.app.Activity
import android.graphics.drawable.Drawable
import app.dialog.share.BitmapCallback
import com.shop.xiaolancang.bean.home.ActivityDetailItem

class DrawableShareCallback(val activity: Activity,
                            val item: ActivityDetailItem,
                            val price: Double,
                            val callback: BitmapCallback) : DrawableResultListener {
    /**
     * Forwards the loaded drawable, with the item, price and callback, to sharePosterDrawable.
     */
    override fun onDrawableReady(srcDrawable: Drawable) {
        ShareHelper2.sharePosterDrawable(activity, srcDrawable, item, price, callback)
    }
}
