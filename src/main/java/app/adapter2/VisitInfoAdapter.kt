/*
 * Binds one visit statistic per row: a ranking badge, the activity name and the visit count.
 */
package app.adapter2

import com.shop.xiaolancang.bean.shop.VisitInfoBean
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VisitInfoAdapter : BaseQuickAdapter<VisitInfoBean, BaseViewHolder>(
    R.layout.item_visit_info
) {
    override fun convert(helper: BaseViewHolder, item: VisitInfoBean) {
        // setVisible hides the view without freeing its space. A sort of 0 leaves the badge slot
        // blank, while a sort of 3 shows TOP3.
        helper.setVisible(R.id.tv_list_names_by_seniority, item.sort != 0)
        helper.setText(R.id.tv_list_names_by_seniority, "TOP${item.sort}")
        helper.setText(R.id.tv_seniority_name, item.activityName)
        helper.setText(R.id.tv_seniority_count, "访问${item.frequency}次")
    }
}
