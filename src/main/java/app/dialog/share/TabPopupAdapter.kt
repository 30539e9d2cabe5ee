/*
 * Each row displays its string in tv_sort, with no other binding or click handling.
 */
package app.dialog.share

import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Adapter for the sort popup grid. */
class TabPopupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_popup) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_sort, item)
    }
}
