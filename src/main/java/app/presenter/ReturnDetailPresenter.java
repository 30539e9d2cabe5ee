/*
 * Backs a return-detail view with two calls: loadReturnByNo fetches one return by its return
 * number, and cancelReturn withdraws it by order number. ReturnDetailCallback answers through
 * getView and ReturnNoCallback through getNoView; both getters return the same mvpView, so both
 * results reach the one attached view.
 */
package app.presenter;

import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;

/**
 * 查询退货详情
 *
 */

public class ReturnDetailPresenter extends BasePresenter<ReturnDetailPresenter.ReturnDetailView> {

    public void cancelReturn(String orderNo) {
        // Revokes the refund application of this order; the String result reaches onCancelSuccess.
        OrderRequests.cancelReturn(orderNo, provider, new ReturnNoCallback(this, true));
    }

    public void loadReturnByNo(String returnNo) {
        OrderRequests.getReturnDetail(returnNo, provider, new ReturnDetailCallback(this, true));
    }

    public interface ReturnDetailView extends BaseView {
        void onCancelSuccess(String result);
        void showReturnDetail(MyReturnOrderItemInfo result);
    }

    public ReturnDetailView getView() {
        return this.mvpView;
    }

    public ReturnDetailView getNoView() {
        return this.mvpView;
    }
}
