package app.dialog.share

import com.union.xlc.R
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

/** Adapter for the sort popup grid. */
class TabPopupAdapter : f_2<String, h_2>(R.layout.item_tab_popup) {
    /**
     * Each item is the label string itself, bound with R.id.tv_sort.
     */
    override fun a(helper: h_2, item: String) {
        helper.a(R.id.tv_sort, item)
    }
}
