/*
 * One subjective test of a series, from TestTitleResponseModel's testSubjective list; its fields
 * match TestPdfModel's without the save flag and PDF address.
 */
package com.tornevo.core.model;

public class TestSubjectiveModel {
    private String title;
    private String questions;
    private String marks;
    private String time;
    private String freeFlag;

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
}
