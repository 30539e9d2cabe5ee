/*
 * Forwards the order fetched by OrderPresenter2.loadOrderDetail to showOrderDetail on that
 * presenter's view, cast from BaseView to OrderView.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;

public class OrderDetailCallback extends Response.Result<MyOrderItemInfo> {
    public final OrderPresenter2 presenter;

    /**
     * The flag is handed to Response.Result unchanged.
     */
    public OrderDetailCallback(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(MyOrderItemInfo data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getDetailView(presenter)).showOrderDetail(data);
    }
}
