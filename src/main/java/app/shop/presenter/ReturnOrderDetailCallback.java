/*
 * Passes a loaded CustomerReturnOrderItemInfo to the view's showReturnOrderDetail. It does not
 * call the base succeeded and overrides no failure handler.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo;

public class ReturnOrderDetailCallback extends Response.Result<CustomerReturnOrderItemInfo> {
    public final ReturnOrderDetailPresenter presenter;

    public ReturnOrderDetailCallback(ReturnOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(CustomerReturnOrderItemInfo result) {
        ((ReturnOrderDetailPresenter.ReturnOrderDetailView) ReturnOrderDetailPresenter.viewOf(presenter)).showReturnOrderDetail(result);
    }
}
