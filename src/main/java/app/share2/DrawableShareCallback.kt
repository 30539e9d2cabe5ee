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
     * Forwards the loaded drawable, together with the item, price and callback, to shareDrawable.
     */
    override fun onDrawableReady(srcDrawable: Drawable) {
        shareDrawable(activity, srcDrawable, item, price, callback)
    }
}
