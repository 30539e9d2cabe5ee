/*
 * Drives an order screen. Each public method sends one order request tied to the presenter's
 * lifecycle provider, and a matching callback class passes the reply to an OrderView method. Every
 * static accessor returns the same attached view, so replies can reach the screen only while a
 * view is attached. The presenter holds no state of its own beyond the inherited view and
 * provider, and no request here depends on another having run first.
 */
package app.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;
import app.order.request.OrderRequestsKt;
import com.shop.xiaolancang.bean.order.CancelReason;
import com.shop.xiaolancang.bean.order.MyOrderItemInfo;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.List;

public class OrderPresenter2 extends BasePresenter<OrderPresenter2.OrderView> {

    // View accessors for the request callbacks
    public static BaseView getDetailView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getCancelReasonView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getCancelOrderView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getPaymentChannelsView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getPayResultView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getStatusView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getActionView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getRemindView(OrderPresenter2 presenter) {
        return presenter.view;
    }

    /*
     * 订单详情
     * */
    public void loadOrderDetail(String orderNo) {
        // orderNo is passed as given, and the reply lands in showOrderDetail.
        OrderRequests.getOrderDetail(orderNo, provider, new OrderDetailCallback(this, true));
    }

    /*
     * 查询取消原因
     * */
    public void loadCancelReasons() {
        // The reason list arrives in showCancelReasons; cancelOrder takes a reasonId separately.
        OrderRequests.queryCancelReasons(provider, new CancelReasonCallback(this, true));
    }

    /*
     * 取消订单
     * */
    public void cancelOrder(String orderNo, int reasonId) {
        // The reply string goes to onCancelSuccess.
        OrderRequests.cancelOrder(orderNo, reasonId, provider, new CancelOrderCallback2(this, true));
    }

    public void loadPaymentChannels() {
        // Built with PaymentChannelsCallback's no-arg Result constructor; the list goes to
        // showPaymentChannels.
        OrderRequestsKt.loadPaymentChannels(provider, new PaymentChannelsCallback(this));
    }

    public void payOrder(String orderNo, int payChannel) {
        // payChannel is sent as given. The result reaches startPayment, and a failure only
        // reaches k_2.a.
        OrderRequestsKt.loadPayResult(orderNo, payChannel, provider, new PayResultCallback(this));
    }

    //确认收货
    public void confirmReceipt(String orderNo) {
        // The reply goes to onReceiveSuccess through OrderStatusCallback.
        OrderRequests.confirmReceipt(orderNo, provider, new OrderStatusCallback(this, true));
    }

    public void cancelReturn(String orderNo) {
        // The reply goes to onRevokeSuccess through OrderActionCallback.
        OrderRequests.cancelReturn(orderNo, provider, new OrderActionCallback(this, true));
    }

    public void deleteOrder(String orderNo) {
        // Deletion replies through OrderRemindCallback to onDeleteSuccess.
        OrderRequests.deleteOrder(orderNo, provider, new OrderRemindCallback(this, true));
    }

    /**
     * Each method receives the reply of one OrderPresenter2 request and is called from that
     * request's callback class.
     */
    public interface OrderView extends BaseView {
        void showOrderDetail(MyOrderItemInfo data);

        /*
         *  显示支付通道
         * */
        void showPaymentChannels(List<PaymentChannelsBean> data);


        /*
         *  显示取消订单原因
         * */
        void showCancelReasons(List<CancelReason> data);


        /*
         * 显示取消订单结果
         * */
        void onCancelSuccess(String data);

        void startPayment(PayResultBean data);


        void onReceiveSuccess(String data);

        void onRevokeSuccess(String data);

        void onDeleteSuccess(String data);

    }

}
