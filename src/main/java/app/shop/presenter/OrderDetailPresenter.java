/*
 * Presenter that loads one customer order by its order number and lets OrderDetailCallback show it
 * in the view.
 */
package app.shop.presenter;

import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.order.OrderRequests;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

    /**
     * Lets the callback in this package read the presenter's mvpView.
     */
    public static BaseView viewOf(OrderDetailPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadOrderDetail(String orderNo) {
        OrderRequests.loadOrderDetail(orderNo, provider, new OrderDetailCallback(this));
    }

    /**
     * Implemented by the screen that displays the order detail.
     */
    public interface OrderDetailView extends BaseView {
        void showOrderDetail(CustomerOrderItemInfo result);
    }
}
