package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CancelReason;

import java.util.List;

/**
 * Sends cancel reasons to showCancelReasons. The view must implement OrderPresenter.OrderListView
 * for the cast.
 */
public class OrderCancelReasonCallback extends Response.Result<List<CancelReason>> {
    public final OrderPresenter presenter;

    public OrderCancelReasonCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<CancelReason> data) {
        ((OrderPresenter.OrderListView) OrderPresenter.getRefundView(presenter)).showCancelReasons(data);
    }
}
