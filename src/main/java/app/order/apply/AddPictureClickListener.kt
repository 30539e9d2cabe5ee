package app.order.apply

import android.view.View
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

/**
 * 点击添加凭证
 */
class AddPictureClickListener(private val activity: ApplyBackMoneyActivity) : f_2.b_2 {

    override fun a(adapter: f_2<Any, h_2>?, v: View?, position: Int) {
        // Only position 0 opens the source dialog; other items ignore taps.
        if (position == 0) {
            activity.showPicSourceDialog()
        }
    }
}
