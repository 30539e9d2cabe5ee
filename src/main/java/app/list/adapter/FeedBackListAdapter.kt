/*
 * Binds feedback entries into list rows with their text, commit time, a reply label and an unread
 * dot. A partial rebind clears the dot and records the entry as read.
 */
package app.list.adapter

import android.view.View
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedBackListAdapter : BaseQuickAdapter<FeedBackListInfoBean, BaseViewHolder>(R.layout.item_feed_back_list) {

    override fun convert(helper: BaseViewHolder, item: FeedBackListInfoBean) {
        helper.setText(R.id.tv_feed_desc, item.opinion)
        helper.setText(R.id.tv_feed_time, item.commitTime)
        // setVisible keeps the view's space: the label is invisible, not gone, unless replyStatus
        // is 1.
        helper.setVisible(R.id.tv_feed_status, item.replyStatus == 1)
        helper.setVisible(R.id.v_feed_read_status, item.replyStatus == 1 && item.readStatus == 0)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size == 0) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and it must be a String; "hide" is the only payload
            // acted on, and only while the dot is showing.
            val payload = payloads[0] as String
            if (payload == "hide") {
                val v = holder.getView<View>(R.id.v_feed_read_status)
                if (v.visibility == View.VISIBLE) {
                    val item = getItem(position) as FeedBackListInfoBean
                    item.readStatus = 1
                    mData.set(position, item)
                    holder.setGone(R.id.v_feed_read_status, false)
                }
            }
        }
    }
}
