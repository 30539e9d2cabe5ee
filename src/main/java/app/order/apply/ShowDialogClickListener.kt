/*
 * Click handler that only asks the activity's presenter to load cancel reasons; it opens no dialog
 * itself.
 */
package app.order.apply

import android.view.View
import com.shop.xiaolancang.service.ApplyBackMoneyActivity

/**
 * 点击后加载退货原因
 */
class ShowDialogClickListener(private val activity: ApplyBackMoneyActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.loadCancelReasons()
    }
}
