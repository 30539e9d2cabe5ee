/*
 * Adds each loaded drawable to a shared list and passes the full list to shareDrawables once its
 * length equals items.size. Completion depends on list length alone, so each item must deliver
 * exactly one drawable.
 */
package app.share2

import android.app.Activity
import android.graphics.drawable.Drawable
import app.dialog.share.BitmapCallback
import app.share2.ShareHelper2.shareDrawables
import kotlin.jvm.internal.Ref

class DrawableListCollector(private val drawables: Ref.ObjectRef<ArrayList<Drawable>>,
                            private val items: List<*>,
                            private val activity: Activity,
                            private val callback: BitmapCallback) : DrawableResultListener {
    override fun onDrawableReady(drawable: Drawable) {
        drawables.element.add(drawable)
        if (drawables.element.size == items.size) {
            shareDrawables(activity, drawables.element, callback)
        }
    }
}
