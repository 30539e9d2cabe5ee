/*
 * Presenter for the order confirmation page. Each public method starts one OrderRequestsKt request
 * with the presenter's lifecycle provider and a callback that reports back through confirmView.
 * Payment channels and the default address fill the page, confirmOrder submits the order, and
 * payOrder asks for a pay result by order number. When a submit or a payment fails, the callbacks
 * set the view's submit state back to true.
 */
package app.order.presenter;

import app.order.request.OrderRequestsKt;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.OrderSku;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.shop.xiaolancang.bean.shoppingcart.ConfirmOrderBean;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算页面
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmPresenter.OrderConfirmView> {

    /**
     * Package-private accessor that the callbacks in this package use to reach the attached view.
     */
    OrderConfirmView confirmView() {
        return view;
    }

    /**
     * 加载支付渠道列表
     */
    public void loadPaymentChannels() {
        OrderRequestsKt.loadPaymentChannels(provider, new PaymentChannelsCallback(this));
    }

    /**
     * 提交订单
     *
     * @param addressId 默认地址id
     * @param orderType 订单类型
     * @param skus      提交商品
     */
    public void confirmOrder(int addressId, int orderType, int payChannelId, ArrayList<OrderSku> skus) {
        // Only the submit and pay callbacks are created with the progress flag; the two load
        // requests build their callbacks without it.
        OrderRequestsKt.submitOrder(addressId, orderType, payChannelId, skus, provider, new ConfirmOrderCallback(this, true));
    }

    /**
     * 获取默认地址
     */
    public void loadDefaultAddress() {
        OrderRequestsKt.loadDefaultAddress(provider, new AddressDetailCallback(this));
    }

    /**
     * 支付订单
     */
    public void payOrder(String orderNo, int type) {
        OrderRequestsKt.loadPayResult(orderNo, type, provider, new PayResultCallback(this, true));
    }


    public interface OrderConfirmView extends BaseView {
        /**
         * 调用提交订单接口返回
         */
        void showConfirmOrder(ConfirmOrderBean result);

        /**
         * 调用支付接口返回
         */
        void showPayResult(PayResultBean result);

        /**
         * 加载默认地址返回
         */
        void showDefaultAddress(AddressInfo result);

        /**
         * 提交订单状态
         */
        void showSubmitState(boolean state);

        /**
         * 隐藏等待框
         */
        void hideLoading();

        /**
         * 展示可用支付方式
         */
        void showPaymentChannels(List<PaymentChannelsBean> result);
    }
}
