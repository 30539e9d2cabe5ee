/*
 * Singleton click handler that shows a "coming soon" toast on every tap.
 */
package app.order.apply

import android.view.View
import com.hjq.toast.ToastUtils

/**
 * 提示敬请期待
 */
object ComingSoonClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.show("敬请期待")
    }

}
