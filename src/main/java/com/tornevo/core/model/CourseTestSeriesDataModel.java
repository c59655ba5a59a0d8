package com.tornevo.core.model;

/** A test series as a course lists it: the series itself (id, title, logo, isPaid) with the course's counts. */
public class CourseTestSeriesDataModel extends TestSeriesModel {
    private String freetest;
    private String totaltesttitle;
    private String freetestpdf;
    private String paidtestpdf;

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
}
