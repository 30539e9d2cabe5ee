/*
 * Opens the detail screen for a tapped feedback entry; when its reply status is 1 it first sends a
 * hide payload to that row and asks the presenter to delete the entry by id.
 */
package app.myorder.ui

import android.view.View
import app.constants.openFeedbackDetail
import app.list.adapter.FeedBackListAdapter
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedBackItemClickListener(
    val adapter: FeedBackListAdapter,
    val fragment: FeedBackListFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter1: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        // Items are cast to FeedBackListInfoBean, so the adapter must hold only that type.
        val entry = adapter1.getItem(position) as FeedBackListInfoBean
        if (entry.getReplyStatus() == 1) {
            adapter.notifyItemChanged(position, "hide")
            fragment.feedBackPresenter().deleteFeedBack(entry.getId())
        }
        openFeedbackDetail(entry)
    }
}
