/*
 * Passes the cancel-reason list for OrderPresenter's requests to showCancelReasons on the view
 * returned by getRefundView.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CancelReason;

import java.util.List;

/**
 * Sends cancel reasons to showCancelReasons of the OrderPresenter.OrderView.
 */
public class OrderCancelReasonCallback extends Response.Result<List<CancelReason>> {
    public final OrderPresenter presenter;

    public OrderCancelReasonCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<CancelReason> data) {
        // Only the success path is overridden; failures keep Response.Result's inherited handling.
        presenter.getRefundView().showCancelReasons(data);
    }
}
