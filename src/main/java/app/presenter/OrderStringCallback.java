package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Sends the returned string of a cancelled order to onCancelSuccess on the order list view.
 */
public class OrderStringCallback extends Response.Result<String> {
    public final OrderPresenter presenter;

    public OrderStringCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        presenter.getPaymentView().onCancelSuccess(data);
    }
}
