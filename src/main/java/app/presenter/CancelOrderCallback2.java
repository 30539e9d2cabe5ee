/*
 * Handles a cancel-order reply. The returned string goes to onCancelSuccess on the view, which is
 * fetched through OrderPresenter2's static accessor.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

public class CancelOrderCallback2 extends Response.Result<String> {
    public final OrderPresenter2 presenter;

    public CancelOrderCallback2(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getCancelOrderView(presenter)).onCancelSuccess(data);
    }
}
