/*
 * Names two payment types, RAZORPAY and PAYTM, with no data or behaviour.
 */
package com.tornevo.core.model;

public enum PaymentType {
    RAZORPAY, PAYTM
}
