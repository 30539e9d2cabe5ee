/*
 * Handles one page of the customer order list. An empty first page only calls hideLoading. Any
 * other result, including an empty later page, goes to showOrders, which requires the view to be a
 * CustomerOrderFragment. loadEnd calls the view's finishLoad.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo;

import app.shop.ui.CustomerOrderFragment;

import java.util.List;

public class OrderListCallback extends Response.Result<List<CustomerOrderItemInfo>> {

    public final OrderListPresenter presenter;
    /**
     * The page number this request asked for; 1 is the first page.
     */
    public final int page;

    public OrderListCallback(OrderListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<CustomerOrderItemInfo> result) {
        // Page 1 with 0 orders stops here, while page 3 with 0 orders still reaches showOrders
        // with an empty list.
        if (page == 1 && result.size() == 0) {
            ((OrderListPresenter.OrderListView) OrderListPresenter.viewOf(presenter)).hideLoading();
            return;
        }
        ((CustomerOrderFragment) OrderListPresenter.viewOf(presenter)).showOrders(result);
    }

    @Override
    public void loadEnd() {
        ((OrderListPresenter.OrderListView) OrderListPresenter.viewOf(presenter)).finishLoad();
    }
}
