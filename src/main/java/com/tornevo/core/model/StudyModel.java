package com.tornevo.core.model;

public class StudyModel {
    // A course's study material or book (issue 8): its price when bought with the course.
    private String discountPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }
}
