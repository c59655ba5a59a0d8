package com.tornevo.core.model;

public class DiscountModel {
    private String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    // The coupon check: what the accepted coupon gives.
    private String couponMessage;

    public String getCouponMessage() {
        return couponMessage;
    }
}
