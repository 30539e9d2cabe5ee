/*
 * Handles a pay-order reply for OrderPresenter. The payment data goes to startPayment on the view
 * from getReasonView, and a failure only shows its message as a toast.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;

import com.hjq.toast.ToastUtils;

public class OrderPayResultCallback extends Response.Result<PayResultBean> {
    public final OrderPresenter presenter;

    public OrderPayResultCallback(OrderPresenter presenter, boolean b) {
        super(b);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(PayResultBean data) {
        presenter.getReasonView().startPayment(data);
    }

    /**
     * Overrides failure handling without calling super.failed. Only the message is passed to
     * ToastUtils.a.
     */
    @Override
    public void failed(String message) {
        // The view is not told of the failure.
        ToastUtils.show(message);
    }
}
