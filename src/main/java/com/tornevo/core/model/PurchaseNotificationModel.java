package com.tornevo.core.model;

public class PurchaseNotificationModel {
    private String name;

    public String getName() {
        return name;
    }

    // The item a purchase starts for (course cards save it before buying or enrolling).
    private String id;
    private String thumbnail;
    private String testSeriesId;
    private PurchaseType type;

    public PurchaseNotificationModel(String name, String id, String thumbnail, String testSeriesId, PurchaseType type) {
        this.name = name;
        this.id = id;
        this.thumbnail = thumbnail;
        this.testSeriesId = testSeriesId;
        this.type = type;
    }

    public String getId() {
        return id;
    }
}
