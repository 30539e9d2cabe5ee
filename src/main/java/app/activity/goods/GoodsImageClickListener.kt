/*
 * Opens an image preview when a thumbnail in an item's image grid is tapped. It passes the item's
 * full image list, the tapped position and the grid's RecyclerView to showImagePreview.
 */
package app.activity.goods

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.share.showImagePreview
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsImageClickListener(
    private val activityItem: ActivityDetailItem,
    private val recyclerView: RecyclerView
) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The cast holds because the only registered child id is the grid's ImageView.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        showImagePreview(
            view.context, view as ImageView, activityItem.imageList, position, recyclerView
        )
    }

}
