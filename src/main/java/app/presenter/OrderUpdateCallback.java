package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Sends the returned string of a confirmed receipt to onConfirmSuccess on the order list view.
 */
public class OrderUpdateCallback extends Response.Result<String> {
    public final OrderPresenter presenter;

    public OrderUpdateCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        presenter.getDetailView().onConfirmSuccess(data);
    }
}
