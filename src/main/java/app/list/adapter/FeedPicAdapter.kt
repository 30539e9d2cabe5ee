/*
 * Shows feedback pictures in a list where an empty URL stands for the upload slot, drawn with the
 * placeholder image and no delete button.
 */
package app.list.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.constants.ImageLoader
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedPicAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_pic, data) {

    override fun convert(helper: BaseViewHolder, url: String) {
        if (TextUtils.isEmpty(url)) {
            helper.setGone(R.id.iv_delete, false)
            helper.setImageResource(R.id.iv_picture, R.drawable.service_ic_upload_picture)
        } else {
            helper.setGone(R.id.iv_delete, true)
            val ivPic: ImageView = helper.getView(R.id.iv_picture)
            ImageLoader.displayRounded(url, ivPic, 4)
            // Delete taps reach the adapter's child-click listener, and only filled slots register
            // them.
            helper.addOnClickListener(R.id.iv_delete)
        }
    }
}
