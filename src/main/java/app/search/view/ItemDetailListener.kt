/*
 * Opens the goods detail page for a tapped search result, using the activity id and item id of the
 * adapter item at that position. The item must be an ActivityDetailItem, or the cast throws.
 */
package app.search.view

import android.view.View
import app.constants.openGoodsDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.home.ActivityDetailItem

/** 搜索结果项点击：打开商品详情。 */
internal object ItemDetailListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position) as ActivityDetailItem
        openGoodsDetail(item.activityId, item.id)
    }
}
