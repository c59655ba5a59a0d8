/*
 * Holds one section's counts, its score and its time split by answer outcome, with getters only.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/** A section's result in a test attempt; times are in seconds. */
public class SectionOverviewEntity implements Serializable {
    private String sectionName;
    private int correct;
    private int incorrect;
    private int unattempted;
    /**
     * score is a string while the three counts are ints, so arithmetic with it needs a parse
     * first.
     */
    private String score;
    private long totalTimeConsumed;
    /**
     * The three outcome times are long seconds like totalTimeConsumed; for example 120 correct, 45
     * wrong and 15 unattempted seconds sum to 180, but nothing here checks that the parts add up
     * to the total.
     */
    private long correctAnswerTimeConsumed;
    private long wrongAnswerTimeConsumed;
    private long unAttemptedAnswerTimeConsumed;

    public String getSectionName() {
        return sectionName;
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

    public String getScore() {
        return score;
    }

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public long getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public long getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public long getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }
}
