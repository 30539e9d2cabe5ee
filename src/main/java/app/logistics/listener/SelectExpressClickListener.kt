/*
 * Hides the soft keyboard, then opens the express list dialog with a callback that writes the
 * choice back to the activity.
 */
package app.logistics.listener

import app.dialog.share.showExpressList
import com.shop.xiaolancang.logistical.view.EditLogisticsActivity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 选择快递
 */
internal class SelectExpressClickListener(val activity: EditLogisticsActivity) : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        // The keyboard is hidden even when the list is missing and the click then does nothing.
        KeyboardUtils.hideSoftInput(activity)
        if (EditLogisticsActivity.getExpressList(activity) == null){
            return
        }
        showExpressList(activity, EditLogisticsActivity.getExpressList(activity)!!, ExpressSelectCallback(this))
    }
}
