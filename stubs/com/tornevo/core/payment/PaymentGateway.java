package com.tornevo.core.payment;

import android.app.Activity;

/**
 * Stand-in for the payment gateway's checkout (a billing service, which is not rebuilt here): it
 * takes no payment and answers every order unpaid.
 */
public class PaymentGateway {

    public interface Result {
        void onPaid(String paymentId);

        void onUnpaid(String reason);
    }

    /** Opens the checkout of the order for the amount; the answer comes to result. */
    public static void checkout(Activity activity, String orderId, String amount, Result result) {
        result.onUnpaid("The payment was not completed");
    }
}
