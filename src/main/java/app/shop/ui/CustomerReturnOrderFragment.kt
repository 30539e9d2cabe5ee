/*
 * Paged list of customer return orders for one type. newInstance stores the type in the arguments,
 * preInit reads it back, and loadPage sends it with the page index to ReturnOrderListPresenter.
 * The presenter's ReturnOrderListView callbacks then fill or empty the list. Tapping a row opens
 * the return detail. initViews creates the adapter, so it must run before showReturnOrders.
 */
package app.shop.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CustomerReturnOrderAdapter
import app.shop.presenter.ReturnOrderListPresenter
import app.ui.BaseListFragment
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.union.xlc.R
import kotlinx.android.synthetic.main.fragment_my_order_service.*

class CustomerReturnOrderFragment : BaseListFragment<ReturnOrderListPresenter>(),
        ReturnOrderListPresenter.ReturnOrderListView {

    // Return type sent with every page request; it stays 0 when the argument is absent.
    var type = 0
    lateinit var customerOrderServiceAdapter: CustomerReturnOrderAdapter

    companion object {
        fun newInstance(type: Int) = CustomerReturnOrderFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_order_service
    }

    override fun createPresenter(): ReturnOrderListPresenter {
        return ReturnOrderListPresenter()
    }

    override fun preInit() {
        type = arguments?.getInt("type") ?: 0
    }

    override fun initViews() {
        customerOrderServiceAdapter = CustomerReturnOrderAdapter()
        customerOrderServiceAdapter.setOnItemClickListener(CustomerReturnOrderItemClickListener)

        order_list.setHasFixedSize(true)
        order_list.layoutManager = LinearLayoutManager(activity)
        order_list.adapter = customerOrderServiceAdapter
    }

    override fun showMessage(msg: String?) {}

    override fun onComplete() {}

    override fun postPresenterInit() {

    }

    override fun loadPage(pageIndex: Int) {
        presenter.loadReturnOrders(type, pageIndex)
    }

    // When pageIndex equals defaultPageIndex the rows are replaced; any other page is appended to
    // the existing rows.
    override fun showReturnOrders(result: List<CustomerReturnOrderItemInfo>) {
        order_list.visibility = View.VISIBLE
        hideNoContent()

        finishLoading()
        if (pageIndex == defaultPageIndex) {
            customerOrderServiceAdapter.setNewData(result)
        } else {
            customerOrderServiceAdapter.addData(result)
        }
    }

    override fun showNoMoreData() {
        finishLoadMoreWithNoMoreData()
    }

    // Serves as the empty state: it stops loading, hides the list and shows the no-content
    // placeholder text.
    override fun hideLoading() {
        finishLoading()
        order_list.visibility = View.GONE
        showNoContent("暂无订单")
    }

}
