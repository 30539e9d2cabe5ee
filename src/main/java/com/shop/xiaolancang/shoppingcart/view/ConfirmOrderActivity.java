/*
 * Drives the order confirmation screen: the goods list and total come in the launching intent, the
 * presenter loads the default address, and showDefaultAddress then starts ConfirmOrderLoadTask.
 * Adapter rows build up in orderListBeans in that order, with the address row (type 1) first and
 * the payment row (type 3) appended by showPaymentChannels. Pressing pay runs submitOrder, then
 * showConfirmOrder and showPayResult chain the presenter's confirm and pay calls into the Pingpp
 * payment screen. That screen's outcome, and an address picked on another screen, both return
 * through onActivityResult.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pingplusplus.android.Pingpp;
import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.OrderSku;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.shop.xiaolancang.bean.shoppingcart.ConfirmOrderBean;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.PayResultBean;
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartBean;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartConfirmOrderListBean;
import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import app.constants.NavigationKt;
import app.order.adapter.ConfirmOrderAdapter;
import app.cart.db.GoodsInfoDb;
import app.order.presenter.OrderConfirmPresenter;
import shop.shoppingcart.ui.ConfirmOrderLoadTask;
import app.dialog.share.PopupDialogsKt;
import app.share2.ClickUtils;
import app.share2.CountDown;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

// 确认订单Activity
public class ConfirmOrderActivity extends BaseActivity<OrderConfirmPresenter> implements OrderConfirmPresenter.OrderConfirmView{

    /**
     * Adapter rows in display order; the address row is added before the payment row, so
     * onActivityResult looks for the address at index 0.
     */
    public ArrayList<ShoppingCartConfirmOrderListBean> orderListBeans = new ArrayList<>();

    public RecyclerView recyclerView;

    public ConfirmOrderAdapter adapter;

    /**
     * Stays null until a default or picked address arrives, and submitOrder refuses to go on while
     * it is null.
     */
    public AddressInfo addressInfo;

    /**
     * Pay channel code sent with both confirmOrder and payOrder; nothing in this class changes it
     * from 2.
     */
    public int payWay = 2;
    /**
     * Sum of getNumber over every passed-in item, checked or not; for example, items with 2 and 3
     * give 5.
     */
    public int totalNumber = 0;
    public String totalValue;

    public TextView paymentButton;

    public List<GoodsInfo> goodsInfos = new ArrayList<>();

    /**
     * Declared as HashMap but built as LinkedHashMap, so iteration follows insertion order; this
     * class never writes it, and it is reached through getShoppingCartMap.
     */
    public HashMap<Long, ShoppingCartBean> shoppingCartMap = new LinkedHashMap<>();

    public ArrayList<ShoppingCartBean> shoppingCarts = new ArrayList<>();

    public TextView amountText;

    /**
     * Set by showConfirmOrder and used to open the success or order detail page after payment; it
     * is empty until an order is created.
     */
    public String orderNo = "";

    // Accessors for ConfirmOrderLoadTask, which groups the goods off the main thread.
    public static List getGoodsInfos(ConfirmOrderActivity activity) {
        return activity.goodsInfos;
    }

    public static HashMap getShoppingCartMap(ConfirmOrderActivity activity) {
        return activity.shoppingCartMap;
    }

    public static ArrayList getShoppingCarts(ConfirmOrderActivity activity) {
        return activity.shoppingCarts;
    }

    public static OrderConfirmPresenter getPresenter(ConfirmOrderActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    public void initViews() {
        setTitle(StringUtils.getString(R.string.shoppingcart_confirm_order));
        amountText = findViewById(R.id.tv_amount);
        recyclerView = findView(R.id.rv_list);
        paymentButton = findView(R.id.tv_payment);


        paymentButton.setOnClickListener(view -> submitOrder());
        // Replaces the empty default list with the launcher's list under "goodsInfo", which the
        // loop below and submitOrder both read.
        goodsInfos = getIntent().getParcelableArrayListExtra("goodsInfo");
        totalValue = getIntent().getStringExtra("totalValue");

        for (GoodsInfo goodsInfo : goodsInfos){
            totalNumber +=goodsInfo.getNumber();
        }
    }

    @Override
    public void initListeners() {
        // Starts the load chain: the address arrives in showDefaultAddress, which then requests
        // the payment channels.
        presenter.loadDefaultAddress();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadPaymentChannels() {
        // Called only from showDefaultAddress, after the address row already exists.
        CountDown.runTask(new ConfirmOrderLoadTask(this));
    }

    @Override
    public void showPaymentChannels(List<PaymentChannelsBean> paymentChannelsBeans) {
        // Collects each channel's type in response order, so types 1 and 2 give [1, 2]; an empty
        // response still adds a payment row with no types.
        ArrayList<Integer> payTypes = new ArrayList<>();
        for (PaymentChannelsBean paymentChannelsBean : paymentChannelsBeans){
            payTypes.add(paymentChannelsBean.getType());
        }

        ShoppingCartConfirmOrderListBean shoppingCartConfirmOrderListBean = new ShoppingCartConfirmOrderListBean();
        shoppingCartConfirmOrderListBean.setType(3);
        shoppingCartConfirmOrderListBean.setTotalValue(totalValue);
        shoppingCartConfirmOrderListBean.setPayWay(2);

        shoppingCartConfirmOrderListBean.setPayType(payTypes);
        orderListBeans.add(shoppingCartConfirmOrderListBean);

        // Only the last position is refreshed, which is the payment row just appended.
        adapter.notifyItemChanged(orderListBeans.size()-1);
    }

    @Override
    public void showConfirmOrder(ConfirmOrderBean result) {
        // Kept for the post-payment pages, and then payment is requested for the new order with
        // the current payWay.
        orderNo = result.getOrderNo();
        presenter.payOrder(orderNo, payWay);
    }

    @Override
    public void showPayResult(PayResultBean payResultBean) {
        // The Pingpp payment screen returns to onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(ConfirmOrderActivity.this, payResultBean.getCharge());
    }

    /**
     * Used as the cleanup hook: it removes every passed-in item from GoodsInfoDb, checked or not,
     * and each payment outcome below calls it.
     */
    @Override
    public void hideLoading() {
        //这里需要清空购物车
        for (GoodsInfo goodsInfo : goodsInfos){
            GoodsInfoDb.delete(goodsInfo);
        }
    }

    @Override
    public void showSubmitState(boolean isEnable) {
        paymentButton.setEnabled(isEnable);
    }

    @Override
    public void showDefaultAddress(AddressInfo addressInfo) {
        // Stored before the row is added, and the row is added before the channels load, which
        // keeps it at index 0.
        this.addressInfo = addressInfo;
        ShoppingCartConfirmOrderListBean shoppingCartConfirmOrderListBean = new ShoppingCartConfirmOrderListBean();
        shoppingCartConfirmOrderListBean.setAddressInfo(addressInfo);
        shoppingCartConfirmOrderListBean.setType(1);
        orderListBeans.add(shoppingCartConfirmOrderListBean);
        loadPaymentChannels();
    }

    public final void submitOrder() {
        // Without an address no order can be placed, and the dialog's button leads to the address
        // screen, from which a picked address can come back through onActivityResult.
        if (addressInfo == null) {
            PopupDialogsKt.showConfirmWithButton(this, "您还没有添加收货地址，请点击添加", "添加", () -> NavigationKt.openTakeGoodsAddress(1));
            return;
        }

        // Repeated taps are dropped before the button is disabled; in this class the button is
        // enabled again only when the payment screen returns.
        if (ClickUtils.isFastClick()) {
            return;
        }
        showSubmitState(false);

        ArrayList<OrderSku> orderSkus = new ArrayList<>();
        int size = goodsInfos.size();
        for (int i = 0; i < size; i++) {
            GoodsInfo goodsInfo = goodsInfos.get(i);

            // Only checked items become order lines, each copying quantity, codes, activity and
            // supplier, with the item remark as the note.
            if (goodsInfo.getIsChecked() == 1) {
                OrderSku orderSku = new OrderSku();
                orderSku.setActivityId(goodsInfo.getActivityId());
                orderSku.setNote(goodsInfo.getRemark());
                orderSku.setNum(goodsInfo.getNumber());
                orderSku.setSkuCode(goodsInfo.getSkuCode());
                orderSku.setSkuVersion(goodsInfo.getSkuVersion());
                orderSku.setSpuCode(goodsInfo.getSpuCode());
                orderSku.setSupplierId(goodsInfo.getSupplierId());
                orderSkus.add(orderSku);
            }
        }
        // The reply comes back through showConfirmOrder.
        presenter.confirmOrder(addressInfo.getId(), 3, payWay, orderSkus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked address is stored even if no row exists yet, and the first row is updated
        // only when it is the address row.
        if (requestCode == 1 && data != null) {
            AddressInfo addressInfo = data.getParcelableExtra("addressInfo");
            this.addressInfo = addressInfo;
            if (orderListBeans.size() > 0) {
                ShoppingCartConfirmOrderListBean shoppingCartGoodsInfoBean = orderListBeans.get(0);
                if (shoppingCartGoodsInfoBean.getItemType() == 1) {
                    shoppingCartGoodsInfoBean.setAddressInfo(addressInfo);
                    adapter.notifyItemChanged(0);
                }
            }
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Any return from the payment screen turns the pay button back on before the result is
            // examined.
            showSubmitState(true);
            // 支付页面返回处理
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras or an empty pay_result are both handled as a failure.
                if (data == null || data.getExtras() == null) {
                    onPayFail("fail");
                    return;
                }
                String result = data.getExtras().getString("pay_result");
                if (StringUtils.isEmpty(result)) {
                    onPayFail("fail");
                    return;
                }
                // 处理返回值
                switch (result) {
                    case "success":
                        onPaySuccess(result);
                        break;
                    case "fail":
                        onPayFail(result);
                        break;
                    case "cancel":
                        onPayCancel();
                        break;
                    case "invalid":
                        hideLoading();
                        break;
                    case "unknown":
                        hideLoading();
                        break;
                }
            }
        }
    }

    public final void onPaySuccess(String msg) {
        hideLoading();
        // The success page gets orderNo, and this screen closes.
        NavigationKt.openPaySuccess(orderNo);
        finish();
    }

    public final void onPayFail(String msg) {
        hideLoading();
        ToastUtils.show(msg);
    }

    /**
     * The order was already created, so a cancelled payment sends the user to that order's detail
     * page by orderNo.
     */
    public final void onPayCancel() {
        hideLoading();
        NavigationKt.openMyOrderDetail(orderNo);
        finish();
    }
}
