package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Used by cancelReturn. The returned string is passed to onRevokeSuccess on the view.
 */
public class OrderActionCallback extends Response.Result<String> {
    public final OrderPresenter2 presenter;

    public OrderActionCallback(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getActionView(presenter)).onRevokeSuccess(data);
    }
}
