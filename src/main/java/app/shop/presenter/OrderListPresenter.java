/*
 * Presenter that requests a page of customer orders for a scope and hands the reply to an
 * OrderListCallback that remembers the page number.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.order.CustomerOrderItemInfo;
import app.order.OrderRequests;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> {
    public static BaseView viewOf(OrderListPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadOrders(int scope, int page) {
        // Each call creates its own callback, so each reply is judged against the page it asked
        // for.
        OrderRequests.loadOrders(scope, page, provider, new OrderListCallback(this, page));
    }

    public interface OrderListView extends BaseView {
        void showOrders(List<CustomerOrderItemInfo> result);

        /**
         * OrderListCallback does not call this.
         */
        void showNoMoreData();

    }


}
