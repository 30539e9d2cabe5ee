/*
 * Callback for order submission: the created order is passed to OrderConfirmPresenter's view, and
 * on failure the view's submit state is set back to true.
 */
package app.order.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.ConfirmOrderBean;

/**
 * 提交订单callback
 */
public class ConfirmOrderCallback extends Response.Result<ConfirmOrderBean> {

    public final OrderConfirmPresenter presenter;

    public ConfirmOrderCallback(OrderConfirmPresenter presenter, boolean showProgress) {
        // The flag goes to the base Result; OrderConfirmPresenter.confirmOrder always passes true
        // here.
        super(showProgress);
        this.presenter = presenter;
    }


    @Override
    public void succeeded(ConfirmOrderBean result) {
        super.succeeded(result);
        presenter.confirmView().showConfirmOrder(result);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        presenter.confirmView().showSubmitState(true);
    }
}
