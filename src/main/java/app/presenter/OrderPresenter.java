/*
 * Runs the order screens' server calls: listing, cancel reasons, cancelling, payment channels,
 * payment, confirming receipt, withdrawing a return and deleting. Each method sends one request
 * with the presenter's provider and a fresh callback holding this presenter, and the callback
 * reports back through one of the getters. All nine getters return the same mvpView, so whichever
 * one a callback picks reaches the same view.
 */
package app.presenter;

import com.shop.xiaolancang.bean.order.CancelReason;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.List;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;
import app.order.request.OrderRequestsKt;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter<OrderPresenter.OrderView> {

    public void loadCardList(int cardStatus, int currentPage) {
        // cardStatus and currentPage are passed through unchanged; this presenter keeps no page
        // state of its own.
        OrderRequests.listOrders(cardStatus, currentPage, provider, new MyOrderListCallback(this));
    }

    /**
     * 加载取消订单原因
     */
    public void loadCancelReasons() {
        // The true flag here and in the other actions is the callbacks' second constructor
        // argument; for CancelOrderCallback it is showLoading.
        OrderRequests.queryCancelReasons(provider, new OrderCancelReasonCallback(this, true));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderNo, int reasonId) {
        OrderRequests.cancelOrder(orderNo, reasonId, provider, new OrderStringCallback(this, true));
    }

    /**
     * 订单支付方式
     */
    public void loadPaymentChannels() {
        // The payment-channel and pay-result requests go through OrderRequestsKt; the other
        // actions use OrderRequests.
        OrderRequestsKt.loadPaymentChannels(provider, new OrderPaymentChannelsCallback(this));
    }

    /**
     * 订单支付
     */
    public void payOrder(String orderNo, int payChannel) {
        OrderRequestsKt.loadPayResult(orderNo, payChannel, provider, new OrderPayResultCallback(this, true));
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(String orderNo) {
        OrderRequests.confirmReceipt(orderNo, provider, new OrderUpdateCallback(this, true));
    }

    public void cancelReturn(String orderNo) {
        // Withdraws the order's refund or after-sale request; the result reaches onRevokeSuccess.
        OrderRequests.cancelReturn(orderNo, provider, new OrderNoteCallback(this, true));
    }

    /**
     * 删除订单
     */
    public void loadOrderItems(String orderNo) {
        // Despite its name, this deletes the order; CancelOrderCallback passes the server string
        // to onDeleteSuccess.
        OrderRequests.deleteOrder(orderNo, provider, new CancelOrderCallback(this, true));
    }

    /**
     * Callbacks call these as results come in, and one presenter serves list, cancel, payment,
     * receipt and return actions, so the attached view must implement all of them.
     */
    public interface OrderView extends BaseView {

        void showOrders(List<MyOrderItemInfo> result);

        void onConfirmSuccess(String result);

        void onCancelSuccess(String result);

        void onDeleteSuccess(String result);

        void showCancelReasons(List<CancelReason> result);

        void onRevokeSuccess(String result);

        void showPaymentChannels(List<PaymentChannelsBean> result);

        void startPayment(PayResultBean result);

        /** The last page has been loaded. */
        void onLoadMore();
    }

    public OrderView getListView() {
        return this.mvpView;
    }

    public OrderView getDetailView() {
        return this.mvpView;
    }

    public OrderView getReasonView() {
        return this.mvpView;
    }

    public OrderView getCancelView() {
        return this.mvpView;
    }

    public OrderView getPaymentView() {
        return this.mvpView;
    }

    public OrderView getCardView() {
        return this.mvpView;
    }

    public OrderView getCancelOrderView() {
        return this.mvpView;
    }

    public OrderView getRefundView() {
        return this.mvpView;
    }

    public OrderView getLogisticsView() {
        return this.mvpView;
    }

}
