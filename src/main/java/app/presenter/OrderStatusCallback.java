package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Used when confirming receipt. The returned string is shown through onReceiveSuccess.
 */
public class OrderStatusCallback extends Response.Result<String> {
    public final OrderPresenter2 presenter;

    public OrderStatusCallback(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getStatusView(presenter)).onReceiveSuccess(data);
    }
}
