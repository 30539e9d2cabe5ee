/*
 * Singleton click listener that opens the logistics message screen for any clicked view.
 */
package app.message.listener

import android.view.View
import app.constants.openLogisticsMessage

/**
 * 打开物流消息的点击监听器
 */
object HelpClickListener : View.OnClickListener {

    override fun onClick(it: View) {
        openLogisticsMessage()
    }
}
