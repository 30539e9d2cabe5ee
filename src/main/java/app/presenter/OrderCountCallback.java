/*
 * Hands the order counts fetched by MessagePresenter.loadOrderCount to MineFragment.showOrderCount
 * by casting the presenter's view; failures are left to the base Result.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.OrderCount;

import app.myorder.ui.MineFragment;

public class OrderCountCallback extends Response.Result<OrderCount> {

    private final MessagePresenter presenter;

    public OrderCountCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(OrderCount result) {
        ((MineFragment) presenter.getPresenterView()).showOrderCount(result);
    }

}
