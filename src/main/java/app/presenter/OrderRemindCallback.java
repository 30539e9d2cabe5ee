package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Used by deleteOrder. The returned string is passed to onDeleteSuccess on the view.
 */
public class OrderRemindCallback extends Response.Result<String> {
    public final OrderPresenter2 presenter;

    public OrderRemindCallback(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getRemindView(presenter)).onDeleteSuccess(data);
    }
}
