package com.tornevo.core.model;

public class PurchaseNotificationModel {
    private String name;

    public String getName() {
        return name;
    }
}
