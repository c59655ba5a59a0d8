/*
 * One PDF test of a series, taken from TestTitleResponseModel's testPdf list. It holds the title,
 * question count, marks, time, two flags and the PDF address, all as strings with getters only.
 */
package com.tornevo.core.model;

public class TestPdfModel {
    private String title;
    private String questions;
    private String marks;
    private String time;
    private String freeFlag;
    private String saveFlag;
    private String pdfUrl;

    public String getTitle() {
        return title;
    }

    public String getQuestions() {
        return questions;
    }

    public String getMarks() {
        return marks;
    }

    public String getTime() {
        return time;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
