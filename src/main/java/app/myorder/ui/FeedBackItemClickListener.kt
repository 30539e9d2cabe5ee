package app.myorder.ui

import android.view.View
import app.constants.openFeedbackDetail
import app.list.adapter.FeedBackListAdapter
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

class FeedBackItemClickListener(
    val adapter: FeedBackListAdapter,
    val fragment: FeedBackListFragment
) : f_2.b_2 {
    override fun a(
        adapter1: f_2<Any, h_2>,
        view: View?,
        position: Int
    ) {
        // The cast assumes every adapter item is a FeedBackListInfoBean.
        val entry = adapter1.j(position) as FeedBackListInfoBean
        // For reply status 1, the row is refreshed with the "hide" payload and deleteFeedBack is
        // requested. The detail page opens in every case.
        if (entry.getReplyStatus() == 1) {
            adapter.notifyItemChanged(position, "hide")
            fragment.feedBackPresenter().deleteFeedBack(entry.getId())
        }
        openFeedbackDetail(entry)
    }
}
