/*
 * Holds one test series' id, title, logo, freetest, totaltesttitle, free and paid test PDFs and
 * paid flag, all as strings with getters only. isPaid here is a string, unlike the int isPaid of
 * TeacherPaidCourseModel, so the two cannot be tested the same way.
 */
package com.tornevo.core.model;

public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String freetest;
    private String totaltesttitle;
    private String freetestpdf;
    private String paidtestpdf;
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

    public String getFreetest() {
        return freetest;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
