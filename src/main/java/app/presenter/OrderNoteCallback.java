package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Sends the returned string of a withdrawn refund request to onRevokeSuccess on the order list view.
 */
public class OrderNoteCallback extends Response.Result<String> {
    public final OrderPresenter presenter;

    public OrderNoteCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        presenter.getListView().onRevokeSuccess(data);
    }
}
