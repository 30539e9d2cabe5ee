package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;

import java.util.List;

/**
 * Sends a page of orders to showOrderList. Loading is hidden separately in loadEnd. The view must
 * implement OrderPresenter.OrderListView.
 */
public class MyOrderListCallback extends Response.Result<List<MyOrderItemInfo>> {
    public final OrderPresenter presenter;

    public MyOrderListCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<MyOrderItemInfo> data) {
        ((OrderPresenter.OrderListView) OrderPresenter.getCardView(presenter)).showOrderList(data);
    }

    @Override
    public void loadEnd() {
        ((OrderPresenter.OrderListView) OrderPresenter.getCancelView(presenter)).hideLoading();
    }


}
