/*
 * Shows a paged list of feedback entries. loadPage passes the page to the base class and asks
 * FeedBackPresenter for it; the data comes back through showFeedBackList, which replaces or
 * appends adapter data depending on pageIndex. Taps go to FeedBackItemClickListener, which reaches
 * the presenter through feedBackPresenter().
 */
package app.myorder.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import app.list.adapter.FeedBackListAdapter
import app.presenter.FeedBackPresenter
import app.ui.BaseListFragment
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean

class FeedBackListFragment : BaseListFragment<FeedBackPresenter>(), FeedBackPresenter.FeedBackView {
    lateinit var feedbackListAdapter: FeedBackListAdapter
    private val feedBackList: MutableList<Any> = ArrayList<Any>()

    // Exposes the presenter to the item click listener.
    fun feedBackPresenter(): FeedBackPresenter = presenter

    override fun getLayoutId(): Int = R.layout.fragment_feed_back_list
    override fun createPresenter(): FeedBackPresenter = FeedBackPresenter()

    override fun initViews() {
        // Inside apply, this is the new adapter, so the listener receives it alongside the
        // fragment.
        feedbackListAdapter = FeedBackListAdapter().apply { setOnItemClickListener(FeedBackItemClickListener(this, this@FeedBackListFragment)) }
        requireView().findViewById<RecyclerView>(R.id.feed_back_list).apply {
            setHasFixedSize(true); layoutManager = LinearLayoutManager(activity); adapter = feedbackListAdapter
        }
    }

    override fun postPresenterInit() {}
    /**
     * Load-more finishes at once and reports that no more data exists.
     */
    override fun onLoadMore() { finishLoadMoreWithNoMoreData(); }

    fun showFeedBackList(data: MutableList<FeedBackListInfoBean>) {
        // An empty first page clears the adapter and calls hideLoading, which here acts as the
        // empty state: the list is hidden and a no-content message is shown.
        if (pageIndex == 1 && data.size == 0) {
            feedbackListAdapter.setNewData(data)
            hideLoading()
        } else {
            requireView().findViewById<RecyclerView>(R.id.feed_back_list).visibility = View.VISIBLE
            hideNoContent()
            finishLoading()
            // Page 1 replaces the list. Later pages append and then end the adapter's load-more state.
            if (pageIndex == 1) {
                feedbackListAdapter.setNewData(data)
            } else {
                feedbackListAdapter.addData(data as Collection<FeedBackListInfoBean>)
                feedbackListAdapter.loadMoreComplete()
            }
        }
    }

    override fun hideLoading() {
        requireView().findViewById<RecyclerView>(R.id.feed_back_list).visibility = View.GONE
        showNoContent("暂无内容")
    }

    override fun loadPage(index: Int) {
        super.loadPage(index)
        presenter.loadFeedBackList(index)
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun showMessage(msg: String?) {}

    override fun onComplete() {}
}
