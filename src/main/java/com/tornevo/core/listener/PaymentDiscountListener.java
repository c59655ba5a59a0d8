package com.tornevo.core.listener;

import com.tornevo.core.model.DiscountModel;

/** Receives the coupon check result and drives its wait dialog. */
public interface PaymentDiscountListener {
    void showCouponMessage(DiscountModel discountModel);
    void showDialog();
    void dismissDialog();
}
