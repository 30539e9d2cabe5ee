package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Sends the returned string to showNote on the order list view.
 */
public class OrderNoteCallback extends Response.Result<String> {
    public final OrderPresenter presenter;

    public OrderNoteCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        ((OrderPresenter.OrderListView) OrderPresenter.getListView(presenter)).showNote(data);
    }
}
