/*
 * Holds one test question as Gson reads it: its ids, text, type, answer key, up to three image
 * links and its options. No field has a setter, so a parsed question stays as it was parsed,
 * except for each option's selected flag.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A test question; questionType "1" takes one option, others several; answer lists the right option numbers ("1,3"). */
public class TestQuestionModel {
    private String questionId;
    private String questionNumber;
    private String question;
    private String questionType;
    private String answer;
    /**
     * Gson fills this list from the JSON key "options"; if the field is renamed and the annotation
     * removed, the list stays null.
     */
    @SerializedName("options")
    private List<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public List<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }

    @Override
    public String toString() {
        // Prints only the id, the text and the options; the number, type, answer and image links
        // are left out.
        return "TestQuestionModel{" + questionId + ", " + question + ", " + testOptionModelArrayList + "}";
    }

    private String imageLink1;
    private String imageLink2;
    private String imageLink3;

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }
}
