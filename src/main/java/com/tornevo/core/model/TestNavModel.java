/*
 * Tracks one question's palette entry: section id, question id and text are fixed at construction,
 * and only state changes.
 */
package com.tornevo.core.model;

/** A question's place in the palette; state 1 unattempted, 2 attempted, 3 attempted and marked for review. */
public class TestNavModel {
    private final String sectionId;
    private final String questionId;
    private final String question;
    /**
     * Starts at 1 so a new entry counts as unattempted before any answer is given.
     */
    private int state = 1;

    public TestNavModel(String sectionId, String questionId, String question) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores any int as given, without checking that it is 1, 2 or 3.
     */
    public void setState(int state) {
        this.state = state;
    }
}
