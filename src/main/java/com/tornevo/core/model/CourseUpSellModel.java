package com.tornevo.core.model;

/** An item offered with a course at a discounted price. */
public class CourseUpSellModel implements java.io.Serializable {
    private String id;
    private String title;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
