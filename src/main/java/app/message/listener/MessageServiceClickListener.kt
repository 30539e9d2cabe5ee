/*
 * Opens the customer consultation service from the message screen, then hides the unread service
 * badge that UnreadCountListener makes visible.
 */
package app.message.listener

import android.view.View
import android.widget.TextView
import com.union.xlc.R
import app.order.apply.QiyuHelper
import com.shop.xiaolancang.message.view.MessageActivity

class MessageServiceClickListener(private val activity: MessageActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        QiyuHelper.openConsultService(activity, "消息", null)
        // Only the badge's visibility changes here, and its text is left as is.
        val tvServiceMsgNum = activity.findViewById<TextView>(R.id.tv_service_msg_num)
        tvServiceMsgNum.visibility = View.GONE
    }
}
