/*
 * Passes the order counts from ShopDataPresenter.loadOrderCount to the attached view, cast to
 * ShopFragment.
 */
package app.shop.presenter;

import app.shop.ui.ShopFragment;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.OrderCount;

public class OrderCountCallback extends Response.Result<OrderCount> {
    public final ShopDataPresenter presenter;

    public OrderCountCallback(ShopDataPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Success skips super.succeeded and goes straight to the view.
     */
    @Override
    public void succeeded(OrderCount data) {
        ((ShopFragment) presenter.view).showOrderCount(data);
    }

    /**
     * A failure with a code and message is dropped without touching the view.
     */
    @Override
    public void failed(String code, String message) {}
}
