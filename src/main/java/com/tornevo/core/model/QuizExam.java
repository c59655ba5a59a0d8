/*
 * Holds one exam name string, returned by getExam.
 */
package com.tornevo.core.model;

public class QuizExam {
    private String exam;

    public String getExam() {
        return exam;
    }
}
