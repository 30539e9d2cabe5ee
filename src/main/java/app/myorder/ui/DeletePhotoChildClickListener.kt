/*
 * Handles taps on a photo's delete icon: removes that path, restores the add-photo placeholder if
 * the list was full, refreshes the n/3 counter and redraws the adapter.
 */
package app.myorder.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.union.xlc.R
import app.list.adapter.FeedPicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeletePhotoChildClickListener(
    val picAdapter: FeedPicAdapter,
    val fragment: FeedbackSubmitFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View,
        position: Int
    ) {
        if (view.id != R.id.iv_delete) {
            return
        }
        // Removal is by adapter position, so picPaths order must match the adapter's rows.
        fragment.picPaths.removeAt(position)
        // A full list holds no placeholder. Example: three photos, delete one, the placeholder
        // returns at index 0, size is 3 and the counter shows 2/3.
        if (!fragment.canAddPhoto) {
            fragment.canAddPhoto = true
            fragment.picPaths.add(0, "")
        }
        if (TextUtils.isEmpty(fragment.picPaths[0])) {
            val view1 = fragment.requireView().findViewById<TextView>(R.id.tv_photo_size)
            view1.text = "${fragment.picPaths.size.minus(1)}/3"
        } else {
            val view1 = fragment.requireView().findViewById<TextView>(R.id.tv_photo_size)
            view1.text = "${fragment.picPaths.size}/3"
        }
        picAdapter.notifyDataSetChanged()
    }
}
