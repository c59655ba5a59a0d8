/*
 * One question and its answer, both read-only Strings.
 */
package com.tornevo.core.model;

public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
