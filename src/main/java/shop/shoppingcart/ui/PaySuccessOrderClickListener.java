/*
 * Click handler that opens the order detail for the activity's orderNo, read on each click rather
 * than at construction, so it uses whatever value orderNo holds then.
 */
package shop.shoppingcart.ui;

import android.view.View;

import com.shop.xiaolancang.shoppingcart.view.PaySuccessActivity;

import app.constants.NavigationKt;

public class PaySuccessOrderClickListener implements View.OnClickListener {

    public final PaySuccessActivity activity;

    public PaySuccessOrderClickListener(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    @Override
    public void onClick(View v) {
        NavigationKt.openMyOrderDetail(activity.orderNo);
    }
}
