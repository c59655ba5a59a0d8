package com.tornevo.core.model;

public class CoursePricingPlansModel implements java.io.Serializable {
    // Course purchase: a plan the course is sold on.
    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
