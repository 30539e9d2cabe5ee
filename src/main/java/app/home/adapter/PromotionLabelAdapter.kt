/*
 * Shows each promotion label string as the text of one list item.
 */
package app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.union.xlc.R

class PromotionLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_activity_detail_promotion_label) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_promotion_label, item)
    }
}
