/*
 * Holds one order id string, returned by getOrderId.
 */
package com.tornevo.core.model;

public class RazorPayOrderModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
