/*
 * Holds one quiz title's id, title, totalquestion, start and end date-time and checkattempt, all
 * as strings; comparing the times needs the strings parsed first.
 */
package com.tornevo.core.model;

public class QuizTitleModel {
    private String id;
    private String title;
    private String totalquestion;
    private String dateTimeStart;
    private String dateTimeEnd;
    private String checkattempt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalquestion() {
        return totalquestion;
    }

    public String getDateTimeStart() {
        return dateTimeStart;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public String getCheckattempt() {
        return checkattempt;
    }
}
