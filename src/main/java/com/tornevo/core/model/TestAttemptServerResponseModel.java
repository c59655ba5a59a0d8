package com.tornevo.core.model;

/** The server's result of a submitted attempt. */
public class TestAttemptServerResponseModel {
    private String score;
    private int correct;
    private int incorrect;
    private int unattempted;

    public String getScore() {
        return score;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }
}
