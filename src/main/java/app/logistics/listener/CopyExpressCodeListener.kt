/*
 * Copies the express code of the activity's loaded logistics info; when no info is loaded, null is
 * passed to copyToClipboard.
 */
package app.logistics.listener

import com.shop.xiaolancang.logistical.view.LogisticalDetailActivity
import app.countdown.ContactHelper

/**
 * 复制快递单号
 */
internal class CopyExpressCodeListener(val activity: LogisticalDetailActivity) : android.view.View.OnClickListener{

    override fun onClick(it: android.view.View) {
        ContactHelper.copyToClipboard(activity, LogisticalDetailActivity.getLogisticsInfo(activity)?.expressCode)
    }
}
