package com.tornevo.core.model;

public class DiscountModel {
    private String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    private String couponMessage;

    public String getCouponMessage() {
        return couponMessage;
    }
}
