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

    private String testseriesid;
    private String showSolutionsVideo;
    private String testSolutionsVideo;
    private String secondaryQuestionUrl;
    private String solutionUrl;
    private String freeFlag;

    public String getTestseriesid() {
        return testseriesid;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    /** Where the test's questions are in the other language, if it has them. */
    public String getSecondaryQuestionUrl() {
        return secondaryQuestionUrl;
    }

    /** Where the solutions of the test's questions are. */
    public String getSolutionUrl() {
        return solutionUrl;
    }

    /** "0" for a test that only the series' buyers may take. */
    public String getFreeFlag() {
        return freeFlag;
    }
}
