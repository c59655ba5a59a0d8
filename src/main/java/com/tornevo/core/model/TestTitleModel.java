package com.tornevo.core.model;

/** A test of a series; questionUrl is where its questions are, maxQuestion how many may be answered (0: all). */
public class TestTitleModel {
    private String id;
    private String title;
    private String showSectionSelector;
    private String showResult;
    private String attemptMandatory;
    private String questionUrl;
    private int maxQuestion;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public int getMaxQuestion() {
        return maxQuestion;
    }
}
