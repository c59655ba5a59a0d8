package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** The server's app configuration (get/configuration). */
public class ConfigurationResponseModel {
    /** "1" when purchases offer coupons. */
    @SerializedName("discount_enabled")
    private String discountEnabled;

    public String getDiscountEnabled() {
        return discountEnabled;
    }
}
