package app.logistics.listener

import app.dialog.showApplyBackMoney
import com.shop.xiaolancang.logistical.view.EditLogisticsActivity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 选择快递
 */
internal class SelectExpressClickListener(val activity: EditLogisticsActivity) : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        KeyboardUtils.c(activity)
        // Until the express list is set, the click ends after the keyboard call.
        if (EditLogisticsActivity.getExpressList(activity) == null){
            return
        }
        activity.showApplyBackMoney(EditLogisticsActivity.getExpressList(activity)!!, ExpressSelectCallback(this))
    }
}
