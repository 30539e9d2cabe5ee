/*
 * Delivers the cancel-reason list from queryCancelReasons to showCancelReasons on the
 * OrderPresenter2 view.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CancelReason;

import java.util.List;

public class CancelReasonCallback extends Response.Result<List<CancelReason>> {
    public final OrderPresenter2 presenter;

    public CancelReasonCallback(OrderPresenter2 presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }


    /**
     * The accessor returns a BaseView, so the view is cast to OrderView, the view type
     * OrderPresenter2 is declared with.
     */
    @Override
    public void succeeded(List<CancelReason> data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getCancelReasonView(presenter)).showCancelReasons(data);
    }
}
