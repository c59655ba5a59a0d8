/*
 * Holds one PDF note entry's id, title, price, installment amount, free and purchased flags, PDF
 * link and save flag through getters only. The flags and amounts are strings, not booleans or
 * numbers, so any test or sum on them needs a string comparison or a parse first.
 */
package com.tornevo.core.model;

public class PDFNotesDynamicListDataModel {
    private String id;
    private String title;
    private String price;
    private String freeStatus;
    private String purchasedStatus;
    private String pdfLink;
    private String saveFlag;
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
