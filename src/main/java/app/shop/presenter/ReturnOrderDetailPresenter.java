/*
 * Presenter that loads one return order by its order number through OrderRequests and lets
 * ReturnOrderDetailCallback hand it to the view.
 */
package app.shop.presenter;

import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.order.OrderRequests;

public class ReturnOrderDetailPresenter extends BasePresenter<ReturnOrderDetailPresenter.ReturnOrderDetailView> {
    public interface ReturnOrderDetailView extends BaseView {


        void showReturnOrderDetail(CustomerReturnOrderItemInfo result);

    }

    /**
     * Static accessor that the callback uses to reach mvpView.
     */
    public static BaseView viewOf(ReturnOrderDetailPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadReturnOrderDetail(String orderNo) {
        OrderRequests.loadReturnOrderDetail(orderNo, provider, new ReturnOrderDetailCallback(this));
    }
}
