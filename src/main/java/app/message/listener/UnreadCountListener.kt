/*
 * Mirrors the customer service unread count onto the message screen's badge.
 */
package app.message.listener

import android.view.View
import android.widget.TextView
import com.union.xlc.R
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.shop.xiaolancang.message.view.MessageActivity

class UnreadCountListener(private val activity: MessageActivity) : UnreadCountChangeListener {

    override fun onUnreadCountChange(count: Int) {
        // Only positive counts touch the badge. A count of zero or less changes nothing, so the
        // badge keeps its last state, for example hidden by MessageServiceClickListener or still
        // showing an old number.
        if (count > 0) {
            val tvServiceMsgNum = activity.findViewById<TextView>(R.id.tv_service_msg_num)
            tvServiceMsgNum.visibility = View.VISIBLE
            val tvServiceMsgNum1 = activity.findViewById<TextView>(R.id.tv_service_msg_num)
            tvServiceMsgNum1.text = count.toString()
        }
    }
}
