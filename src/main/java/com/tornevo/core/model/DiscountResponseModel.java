package com.tornevo.core.model;

/** The server's answer to a coupon: the accepted coupon, or none. */
public class DiscountResponseModel {
    private DiscountModel data;

    public DiscountModel getData() {
        return data;
    }
}
