/*
 * Opens an image preview when a child view of a picture item is clicked, handing showImagePreview
 * the whole image list, the clicked position and the owning RecyclerView.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dialog.share.showImagePreview

class ImageClickListener(val imageList: List<String>, val recyclerView: RecyclerView): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val context = view.context
        // The clicked child view must be an ImageView and position must index imageList.
        showImagePreview(context, (view as ImageView), imageList, position, recyclerView)
    }
}
