/*
 * Sends the payment channels from OrderPresenter2.loadPaymentChannels to showPaymentChannels on
 * the presenter's view, cast from BaseView to OrderView.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.List;

public class PaymentChannelsCallback extends Response.Result<List<PaymentChannelsBean>> {

    public final OrderPresenter2 presenter;

    public PaymentChannelsCallback(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Failures are not overridden here and keep the inherited Result handling.
     */
    @Override
    public void succeeded(List<PaymentChannelsBean> data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getPaymentChannelsView(presenter)).showPaymentChannels(data);
    }
}
