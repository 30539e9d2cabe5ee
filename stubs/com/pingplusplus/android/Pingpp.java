// Stand-in for the Ping++ SDK's Pingpp: the members this app calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts a payment for a charge. The outcome comes back to onActivityResult with
 * REQUEST_CODE_PAYMENT and RESULT_OK, under the extra "pay_result"; see PaymentActivity.
 */
public final class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x6A0;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(paymentIntent(activity, charge), REQUEST_CODE_PAYMENT);
    }

    public static void createPayment(Fragment fragment, String charge) {
        fragment.startActivityForResult(paymentIntent(fragment.requireContext(), charge), REQUEST_CODE_PAYMENT);
    }

    private static Intent paymentIntent(Context context, String charge) {
        return new Intent(context, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, charge);
    }
}
