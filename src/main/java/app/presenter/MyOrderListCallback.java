package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;

import java.util.List;

/**
 * Sends a page of orders to showOrders; loadEnd tells the view that the last page has come
 * (onLoadMore).
 */
public class MyOrderListCallback extends Response.Result<List<MyOrderItemInfo>> {
    public final OrderPresenter presenter;

    public MyOrderListCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<MyOrderItemInfo> data) {
        presenter.getCardView().showOrders(data);
    }

    @Override
    public void loadEnd() {
        presenter.getCancelView().onLoadMore();
    }


}
