/*
 * Click handler that returns to the main screen through NavigationKt.openMain; the activity passed
 * to the constructor is not kept.
 */
package shop.shoppingcart.ui;

import android.view.View;

import com.shop.xiaolancang.shoppingcart.view.PaySuccessActivity;

import app.constants.NavigationKt;

public class PaySuccessHomeClickListener implements View.OnClickListener {

    public PaySuccessHomeClickListener(PaySuccessActivity paySuccessActivity) {
    }

    @Override
    public void onClick(View v) {
        NavigationKt.openMain();
    }
}
