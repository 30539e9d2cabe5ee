/*
 * Presenter that requests a page of return orders for a scope, creating a ReturnOrderListCallback
 * that keeps the page number for judging the reply.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo;
import app.order.OrderRequests;

import java.util.List;

public class ReturnOrderListPresenter extends BasePresenter<ReturnOrderListPresenter.ReturnOrderListView> {
    public interface ReturnOrderListView extends BaseView {
        void showReturnOrders(List<CustomerReturnOrderItemInfo> result);

        /**
         * ReturnOrderListCallback does not call this.
         */
        void showNoMoreData();
    }

    public static BaseView viewOf(ReturnOrderListPresenter presenter) {
        return presenter.mvpView;
    }

    /**
     * scope and page go to OrderRequests unchanged.
     */
    public void loadReturnOrders(int scope, int page) {
        OrderRequests.loadReturnOrders(scope, page, provider, new ReturnOrderListCallback(this, page));
    }
}
