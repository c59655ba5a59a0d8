/*
 * Holds a section's id and name and its questions as a list of TestQuestionModel; each getter
 * returns its stored field, possibly null.
 */
package com.tornevo.core.model;

import java.util.List;

/** A section of a test's questions. */
public class QuestionResponseModel {
    private String sectionId;
    private String sectionName;
    private List<TestQuestionModel> questions;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<TestQuestionModel> getQuestions() {
        return questions;
    }
}
