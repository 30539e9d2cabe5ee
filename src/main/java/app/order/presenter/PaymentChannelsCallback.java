/*
 * Callback for the payment-channel list: on success the channels go to OrderConfirmPresenter's
 * view; on failure only the base handling runs, so the view receives no call.
 */
package app.order.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.List;

/**
 * 获取支付渠道列表callback
 */
public class PaymentChannelsCallback extends Response.Result<List<PaymentChannelsBean>> {

    public final OrderConfirmPresenter presenter;

    public PaymentChannelsCallback(OrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<PaymentChannelsBean> result) {
        super.succeeded(result);
        presenter.confirmView().showPaymentChannels(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
    }
}
