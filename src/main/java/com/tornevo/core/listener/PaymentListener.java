package com.tornevo.core.listener;

/** The host of a gateway payment: told when the server has recorded the paid purchase, or why it was not paid. */
public interface PaymentListener {
    void purchaseCompleted();

    void paymentFailed(String reason);
}
