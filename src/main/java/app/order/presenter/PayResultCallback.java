/*
 * Callback for the pay request: the result is passed to OrderConfirmPresenter's view, and on
 * failure the view hides its loading state and its submit state is set to true.
 */
package app.order.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;

/**
 * 订单支付结果
 */
public class PayResultCallback extends Response.Result<PayResultBean> {

    public final OrderConfirmPresenter presenter;

    public PayResultCallback(OrderConfirmPresenter presenter, boolean showProgress) {
        super(showProgress);
        this.presenter = presenter;
    }


    @Override
    public void succeeded(PayResultBean result) {
        super.succeeded(result);
        presenter.confirmView().showPayResult(result);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        // Loading is hidden before the submit state is set back to true.
        presenter.confirmView().hideLoading();
        presenter.confirmView().showSubmitState(true);
    }
}
