/*
 * One test series in TestSeriesResponseModel's data list: its id, title, logo and further string
 * fields, prices and counts included. Only the paid state can be changed after filling.
 */
package com.tornevo.core.model;

public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;
    private String totalTestTitle;
    private String totaltestpdf;
    private String freeTest;
    private String freeTestpdf;
    private String paidTestpdf;
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    /**
     * Returns the paid state as a String, not a boolean, so callers compare its text. setPaid is
     * this class's only setter.
     */
    public String isPaid() {
        return isPaid;
    }

    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    private String offerPrice;
    private String installmentAmount;

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
