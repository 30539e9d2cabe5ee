/*
 * Shows the whole days left before an activity starts. On each countdown interval, it rewrites the
 * activity's label with a start prefix and the CountdownView's day count.
 */
package app.detail.listener

import android.widget.TextView
import com.union.xlc.R
import cn.iwgang.countdownview.CountdownView
import com.shop.xiaolancang.bean.ActivityDetail
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ActivityStartCountdownListener(
    private val activity: ActivityDetailActivity,
    detail: ActivityDetail
) : CountdownView.OnCountdownIntervalListener {

    override fun onInterval(cv: CountdownView, remainTime: Long) {
        val label: TextView = activity.findViewById(R.id.tv_label)
        // Only cv.day is shown. For example, 0 days 20 hours left displays 0 days.
        label.text = "距开始:" + cv.day + "天"
    }
}
