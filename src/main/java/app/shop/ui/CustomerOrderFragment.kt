/*
 * Paged list of customer orders for one order type. The type comes from the fragment arguments set
 * by newInstance. loadPage passes it with the page index to OrderListPresenter, which answers
 * through the OrderListView callbacks. Tapping a row opens the order detail, and the first action
 * button goes to CustomerOrderChildClickListener. The adapter is created in initViews, so that
 * must run before any result callback.
 */
package app.shop.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CustomerOrderAdapter
import app.shop.presenter.OrderListPresenter
import app.ui.BaseListFragment
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo
import com.union.xlc.R
import kotlinx.android.synthetic.main.fragment_customer_order.*

class CustomerOrderFragment : BaseListFragment<OrderListPresenter>(), OrderListPresenter.OrderListView {

    // Order type sent with every page request; it stays 0 when no argument was given.
    var type = 0
    lateinit var customerOrderAdapter: CustomerOrderAdapter

    companion object {
        fun newInstance(type: Int) = CustomerOrderFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_order
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun preInit() {
        type = arguments?.getInt("type") ?: 0
    }

    override fun initViews() {
        customerOrderAdapter = CustomerOrderAdapter()
        customerOrderAdapter.setOnItemClickListener(CustomerOrderItemClickListener)
        customerOrderAdapter.setOnItemChildClickListener(CustomerOrderChildClickListener)

        order_list.setHasFixedSize(true)
        order_list.layoutManager = LinearLayoutManager(activity)
        order_list.adapter = customerOrderAdapter
    }

    override fun showMessage(msg: String?) {}

    override fun onComplete() {}

    override fun postPresenterInit() {

    }

    override fun loadPage(pageIndex: Int) {
        presenter.loadOrders(type, pageIndex)
    }

    // Page 1 replaces the adapter's rows. Any later page, for example 2, is appended and the
    // load-more footer is marked complete.
    override fun showOrders(result: List<CustomerOrderItemInfo>) {
        order_list.visibility = View.VISIBLE
        hideNoContent()
        finishLoading()
        if (pageIndex == 1) {
            customerOrderAdapter.setNewData(result)
        } else {
            customerOrderAdapter.addData(result)
            customerOrderAdapter.loadMoreComplete()
        }
    }

    override fun showNoMoreData() {
        finishLoadMoreWithNoMoreData()
    }

    // Serves as the empty state: it ends the loading indicator, hides the list and shows the
    // no-content placeholder text.
    override fun hideLoading() {
        finishLoading()
        order_list.visibility = View.GONE
        showNoContent("暂无订单")
    }
}
