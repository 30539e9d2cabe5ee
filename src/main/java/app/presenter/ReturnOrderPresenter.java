/*
 * Backs the return-order list: loadReturnList fetches one page for a returnCardStatus, and
 * cancelReturn withdraws a return. Both callbacks hold this presenter and report through its four
 * getters, which all return the same mvpView.
 */
package app.presenter;

import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo;

import java.util.List;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;

public class ReturnOrderPresenter extends BasePresenter<ReturnOrderPresenter.ReturnOrderView> {

    public void loadReturnList(int returnCardStatus, int currentPage) {
        // currentPage is also handed to the callback, which needs it to treat an empty first page
        // differently from a later one.
        OrderRequests.listReturnOrders(returnCardStatus, currentPage, provider, new ReturnOrderListCallback(this, currentPage));
    }

    public void cancelReturn(String orderNo) {
        // Revokes the refund application of this order; the String result reaches showCancelResult.
        OrderRequests.cancelReturn(orderNo, provider, new ReturnOrderCallback(this, true));
    }

    /**
     * The list callback calls finishLoading from loadEnd and onLoadFailed from failed, so the view
     * must implement all four.
     */
    public interface ReturnOrderView extends BaseView {
        void showReturnOrders(List<MyReturnOrderItemInfo> result);
        void showCancelResult(String result);
        void finishLoading();
        void onLoadFailed();
    }

    public ReturnOrderView getView() {
        return this.mvpView;
    }

    public ReturnOrderView getListView() {
        return this.mvpView;
    }

    public ReturnOrderView getDetailView() {
        return this.mvpView;
    }

    public ReturnOrderView getFailView() {
        return this.mvpView;
    }
}
