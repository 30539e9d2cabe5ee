/*
 * Builds share text for the whole activity and opens the share-settings screen with it, the
 * activity id and its image. The content joins the activity name and end time around a '#'
 * separator. The tag states the lowest settlement price, formatted with 2, and the number of goods
 * styles.
 */
package app.detail.listener

import android.view.View
import app.constants.openHomeShareSet
import app.countdown.DensityUtils
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class ShareDetailClickListener(
    private val activity: ActivityDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val detail = activity.activityDetail
        // Read with ?., a missing name or end time appends the text null. The !! calls below still
        // throw if activityDetail is null.
        val shareContent = StringBuilder()
            .append(detail?.name)
            .append("#")
            .append("活动截止日期（")
            .append(detail?.endTime)
            .append("截单）")
            .toString()
        val shareIcon = activity.activityDetail!!.image!!
        val shaTag = StringBuilder()
            .append("全场")
            .append(DensityUtils.format(activity.activityDetail!!.minSettlementPrice!!, 2))
            .append("元起，总共")
            .append(detail?.spuNumber)
            .append('款')
            .toString()
        openHomeShareSet(shareContent, activity.activityDetail!!.id, shareIcon, shaTag)
    }
}
