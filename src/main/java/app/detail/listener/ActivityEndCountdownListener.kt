/*
 * Shows the whole days left before an activity ends. On each countdown interval, it rewrites the
 * activity's label with an end prefix and the CountdownView's day count.
 */
package app.detail.listener

import android.widget.TextView
import com.union.xlc.R
import cn.iwgang.countdownview.CountdownView
import com.shop.xiaolancang.bean.ActivityDetail
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ActivityEndCountdownListener(
    private val activity: ActivityDetailActivity,
    detail: ActivityDetail
) : CountdownView.OnCountdownIntervalListener {

    override fun onInterval(cv: CountdownView, remainTime: Long) {
        val label: TextView = activity.findViewById(R.id.tv_label)
        // Only cv.day is shown. For example, a countdown at 3 days 5 hours displays 3 days.
        label.text = "距结束:" + cv.day + "天"
    }
}
