/*
 * Singleton click listener that opens the official message screen for any clicked view.
 */
package app.message.listener

import android.view.View
import app.constants.openOfficialMessage

/**
 * 官方消息的点击监听器
 */
object ServiceClickListener : View.OnClickListener {

    override fun onClick(it: View) {
        openOfficialMessage()
    }
}
