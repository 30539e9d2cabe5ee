/*
 * Opens an image preview when an image in the goods image list is tapped. The clicked view, the
 * adapter's whole image list and the tapped position go to showImagePreview, along with the
 * rv_goods RecyclerView from the goods detail screen.
 */
package app.detail.listener

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.activity.goods.GoodsImageAdapter
import com.union.xlc.R
import app.dialog.share.showImagePreview
import com.shop.xiaolancang.home.view.GoodsDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsImageClickListener(
    private val dataSource: GoodsImageAdapter,
    private val goodsActivity: GoodsDetailActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adpter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The clicked child is cast to ImageView, so this only fits image children.
        showImagePreview(view.context, view as ImageView, dataSource.data,
         position, goodsActivity.findViewById<RecyclerView>(R.id.rv_goods))
    }
}
