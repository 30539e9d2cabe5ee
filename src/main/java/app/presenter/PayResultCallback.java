/*
 * Handles OrderPresenter2's pay reply. The payment data goes to startPayment on the attached
 * OrderView, and a failure is shown only as a toast of the server message.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;

import com.hjq.toast.ToastUtils;

public class PayResultCallback extends Response.Result<PayResultBean> {
    public final OrderPresenter2 presenter;

    /**
     * No flag is passed, so the no-arg Result constructor is used.
     */
    public PayResultCallback(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(PayResultBean data) {
        ((OrderPresenter2.OrderView) OrderPresenter2.getPayResultView(presenter)).startPayment(data);
    }

    /**
     * Overrides failure handling without calling super.failed. Only the server message is passed
     * to ToastUtils.a.
     */
    @Override
    public void failed(String message) {
        ToastUtils.show(message);
    }
}
