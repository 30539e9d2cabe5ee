package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Handles the result of OrderPresenter.loadOrderItems, which deletes an order, and reports it to
 * onDeleteSuccess.
 */
public class CancelOrderCallback extends Response.Result<String> {

    private final OrderPresenter presenter;

    public CancelOrderCallback(OrderPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String result) {
        presenter.getCancelOrderView().onDeleteSuccess(result);
    }
}
