package com.tornevo.core.model;

/** get/discount_coupon: the coupon when it applies. */
public class DiscountResponseModel {
    private DiscountModel data;

    public DiscountModel getData() {
        return data;
    }
}
