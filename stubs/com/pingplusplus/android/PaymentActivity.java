// Stand-in for the Ping++ SDK's PaymentActivity: the screen Pingpp.createPayment starts.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no payment channel behind the stand-in, so nothing is ever paid: it finishes at once
 * with RESULT_OK and "pay_result" = "cancel", or "fail" when the charge is empty or not a JSON
 * object.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "charge";
    public static final String EXTRA_PAY_RESULT = "pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outcome = isCharge(getIntent().getStringExtra(EXTRA_CHARGE)) ? "cancel" : "fail";
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAY_RESULT, outcome));
        finish();
    }

    private static boolean isCharge(String charge) {
        if (charge == null || charge.trim().isEmpty()) {
            return false;
        }
        try {
            new JSONObject(charge);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
