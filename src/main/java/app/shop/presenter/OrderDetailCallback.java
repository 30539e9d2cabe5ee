/*
 * Passes a loaded CustomerOrderItemInfo to the attached view's showOrderDetail. It does not call
 * the base succeeded, and failures are left to the base result class.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo;

public class OrderDetailCallback extends Response.Result<CustomerOrderItemInfo> {
    public final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(CustomerOrderItemInfo result) {
        ((OrderDetailPresenter.OrderDetailView) OrderDetailPresenter.viewOf(presenter)).showOrderDetail(result);
    }
}
