/*
 * Singleton click handler whose onClick does nothing with any tap.
 */
package app.order.apply

import android.view.View

/**
 * 不做任何事情的点击监听
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
