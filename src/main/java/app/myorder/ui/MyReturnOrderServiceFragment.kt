/*
 * Shows a paged list of return orders filtered by a type from its arguments. Pages are loaded
 * through ReturnOrderPresenter and drawn by MyReturnOrderAdapter. Build it with create so that
 * preInit finds the type. The first page replaces the list and later pages are appended, while
 * hideLoading swaps the list for a no-content message. A successful revoke posts
 * RefreshReturnOrderEvent, and every subscribed instance answers it by reloading.
 */
package app.myorder.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.adapter.MyReturnOrderAdapter
import app.model.RefreshReturnOrderEvent
import app.presenter.ReturnOrderPresenter
import app.ui.BaseListFragment
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.union.xlc.R
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_my_order_service.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 退货单列表
 */
class MyReturnOrderServiceFragment : BaseListFragment<ReturnOrderPresenter>(), ReturnOrderPresenter.ReturnOrderView {
    /**
     * Enabling the event bus is what lets onEvent below receive refresh events.
     */
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Runs on the main thread because reloading touches views; the event may come from this
     * fragment's own revoke or from any other poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onEvent(event: RefreshReturnOrderEvent) {
        onRefreshData()
    }

    override fun getLayoutId() = R.layout.fragment_my_order_service

    override fun showMessage(msg: String?) {}

    override fun onComplete() {}

    override fun createPresenter() = ReturnOrderPresenter()

    private lateinit var adapter: MyReturnOrderAdapter
    private var orderType: Int = 0

    override fun preInit() {
        // If the arguments or the key are missing, the type falls back to 0.
        orderType = arguments?.getInt("type") ?: 0
    }

    override fun initViews() {
        adapter = MyReturnOrderAdapter().apply {
            // Tapping a row opens its detail screen, while taps on buttons inside a row go to
            // ReturnOrderItemClickListener, which reaches the presenter through this fragment.
            setOnItemClickListener(ReturnNoCopyListener)
            setOnItemChildClickListener(ReturnOrderItemClickListener(this@MyReturnOrderServiceFragment))
        }
        val draftRcv = order_list
        draftRcv.setHasFixedSize(true)
        draftRcv.layoutManager = LinearLayoutManager(activity)
        draftRcv.adapter = adapter
    }

    /**
     * The base list calls this with the page to fetch, and the same orderType filter is sent every
     * time.
     */
    override fun loadPage(pageIndex: Int) {
        presenter.loadReturnList(orderType, pageIndex)
    }

    override fun showReturnOrders(result: MutableList<MyReturnOrderItemInfo>) {
        order_list.visibility = View.VISIBLE
        hideNoContent()
        finishLoading()
        // Page 1 means a refresh, so its data replaces the list; only later pages append and end
        // the load-more state.
        if (pageIndex == 1) {
            adapter.setNewData(result)
        } else {
            adapter.addData(result)
            adapter.loadMoreComplete()
        }
    }

    override fun hideLoading() {
        finishLoading()
        order_list.visibility = View.GONE
        showNoContent("暂无订单")
    }

    /**
     * A failed load closes load-more as if there were no more data.
     */
    override fun onLoadFailed() {
        finishLoadMoreWithNoMoreData()
    }

    override fun showCancelResult(result: String) {
        ToastUtils.show("撤销申请成功")
        // The reload goes through the event rather than a direct call, so every subscribed list
        // refreshes.
        postRefreshEvent()
    }


    /**
     * 发送一个通知
     */
    fun  postRefreshEvent(){
        EventBus.getDefault().post(RefreshReturnOrderEvent())
    }

    companion object Factory {
        /**
         * For example, create(2) gives a fragment whose arguments hold type 2, which preInit reads
         * back.
         */
        fun create(type: Int): MyReturnOrderServiceFragment {
            return MyReturnOrderServiceFragment().apply {
                arguments = Bundle().also {
                    it.putInt("type", type)
                }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
