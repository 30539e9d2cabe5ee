/*
 * Binds a picture grid in which an empty URL marks the upload slot. That cell hides the delete
 * icon and shows the upload drawable. Any other cell shows the delete icon, loads the URL with a
 * corner radius of 4, and registers the icon for the adapter's child-click callback.
 */
package app.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.constants.ImageLoader.displayRounded
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PictureAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic, data) {
    override fun convert(helper: BaseViewHolder, url: String) {
        if (TextUtils.isEmpty(url)) {
            helper.setGone(R.id.iv_delete, false)
            helper.setImageResource(R.id.iv_picture, R.drawable.service_ic_upload_picture)
        } else {
            helper.setGone(R.id.iv_delete, true)
            val ivPic = helper.getView<ImageView>(R.id.iv_picture)
            displayRounded(url, ivPic,4)
            helper.addOnClickListener(R.id.iv_delete)
        }
    }
}
