/*
 * Shows the payment-complete screen for the order number passed under "orderNo", with two text
 * buttons whose click listeners receive this activity.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.order.presenter.OrderPresenterBase;
import shop.shoppingcart.ui.PaySuccessHomeClickListener;
import shop.shoppingcart.ui.PaySuccessOrderClickListener;

public class PaySuccessActivity extends BaseActivity<OrderPresenterBase> {

    public TextView backText;
    public TextView orderText;
    public String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    @Override
    public void initViews() {
        setTitle("支付完成");
        // orderNo stays null when the intent carries no extras.
        if (getIntent() != null && getIntent().getExtras() != null){
            orderNo = getIntent().getExtras().getString("orderNo");
        }

        backText = findView(R.id.tv_back);
        orderText = findView(R.id.tv_order);

        backText.setOnClickListener(new PaySuccessHomeClickListener(this));
        orderText.setOnClickListener(new PaySuccessOrderClickListener(this));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public OrderPresenterBase createPresenter() {
        // The base method is called, but null is returned, so this screen runs with no presenter.
        super.createPresenter();
        return null;
    }


}
