/*
 * Callback for the default-address request: it passes the address to OrderConfirmPresenter's view,
 * or null when the response has no body, and on failure it only does the base handling.
 */
package app.order.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.address.AddressInfo;

/**
 * 获取默认地址callback
 */
public class AddressDetailCallback extends Response.Result<AddressInfo> {

    public final OrderConfirmPresenter presenter;

    public AddressDetailCallback(OrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(AddressInfo result) {
        presenter.confirmView().showDefaultAddress(result);
    }

    /**
     * 无返回数据时按无默认地址处理
     */
    @Override
    public void succeeded() {
        super.succeeded();
        presenter.confirmView().showDefaultAddress(null);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);

    }
}
