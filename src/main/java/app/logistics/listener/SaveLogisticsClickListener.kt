/*
 * Forwards a save click to EditLogisticsActivity.submitAction for the captured activity.
 */
package app.logistics.listener

import com.shop.xiaolancang.logistical.view.EditLogisticsActivity

/**
 * 保存快递
 */
internal class SaveLogisticsClickListener(val activity: EditLogisticsActivity) : android.view.View.OnClickListener{
    override fun onClick(it: android.view.View) {
        EditLogisticsActivity.submitAction(activity)
    }
}
