package app.order.apply

import android.view.View
import e.i.a.k_2

/**
 * 提示敬请期待
 */
object ComingSoonClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only shows a notice; no other action runs.
        k_2.a("敬请期待")
    }

}
