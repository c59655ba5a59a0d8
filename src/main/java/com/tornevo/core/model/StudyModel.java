/*
 * Holds one study material item's id, title, image, prices, free and purchased flags, PDF and demo
 * PDF links, save flag and installment amount, all as strings with getters only. It carries both
 * price and discountPrice, each read on its own; nothing here chooses between them or checks that
 * one is lower.
 */
package com.tornevo.core.model;

public class StudyModel {
    private String id;
    private String title;
    private String image;
    private String price;
    private String freeStatus;
    private String purchasedStatus;
    private String pdfLink;
    private String saveFlag;
    private String demoPdf;
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    // A course's study material or book: its price when bought with the course.
    private String discountPrice;


    public String getDiscountPrice() {
        return discountPrice;
    }
}
