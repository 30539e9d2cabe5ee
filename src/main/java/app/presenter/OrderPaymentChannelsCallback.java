/*
 * Passes the payment channels loaded for OrderPresenter to showPaymentChannels on its
 * getLogisticsView view.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.List;

public class OrderPaymentChannelsCallback extends Response.Result<List<PaymentChannelsBean>> {

    public final OrderPresenter presenter;

    /**
     * Uses the no-arg Result constructor, unlike the callbacks that are built with a flag.
     */
    public OrderPaymentChannelsCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<PaymentChannelsBean> data) {
        presenter.getLogisticsView().showPaymentChannels(data);
    }
}
