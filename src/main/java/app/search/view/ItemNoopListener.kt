/*
 * An item click listener that casts the tapped item to ActivityDetailItem and takes no further
 * action. The cast still throws if the item has another type.
 */
package app.search.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.home.ActivityDetailItem

/** 列表项点击：暂无操作。 */
internal object ItemNoopListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position) as ActivityDetailItem
    }
}
