/*
 * Opens the goods detail page for a tapped row of the activity's goods list, passing the activity
 * id as a Long together with the item's id.
 */
package app.detail.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.home.view.ActivityDetailActivity
import app.constants.openGoodsDetail

class GoodsItemClickListener(
    private val activity: ActivityDetailActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Taps are ignored until activityDetail has loaded.
        val detail = activity.activityDetail ?: return
        val id = detail!!.id
        // The item is read from the activity's own goods adapter, not from the adapter passed in.
        val item = activity.activityDetailGoodsAdapter.getItem(position)!! as ActivityDetailItem
        openGoodsDetail(id.toLong(), item.id)
    }
}
