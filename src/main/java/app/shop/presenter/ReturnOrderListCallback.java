/*
 * Handles one page of the return order list. An empty first page only hides the loading state.
 * Anything else goes to showReturnOrders, which requires the view to be a
 * CustomerReturnOrderFragment. loadEnd calls finishLoad.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo;

import app.shop.ui.CustomerReturnOrderFragment;

import java.util.List;

public class ReturnOrderListCallback extends Response.Result<List<CustomerReturnOrderItemInfo>> {
    public final ReturnOrderListPresenter presenter;
    public final int page;

    public ReturnOrderListCallback(ReturnOrderListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<CustomerReturnOrderItemInfo> result) {
        // Page 1 with no rows returns here, while page 2 with no rows still calls showReturnOrders
        // with an empty list.
        if (page == 1 && result.size() == 0) {
            ((ReturnOrderListPresenter.ReturnOrderListView) ReturnOrderListPresenter.viewOf(presenter)).hideLoading();
            return;
        }
        ((CustomerReturnOrderFragment) ReturnOrderListPresenter.viewOf(presenter)).showReturnOrders(result);
    }

    @Override
    public void loadEnd() {
        ((ReturnOrderListPresenter.ReturnOrderListView) ReturnOrderListPresenter.viewOf(presenter)).finishLoad();
    }
}
