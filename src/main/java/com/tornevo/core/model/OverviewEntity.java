/*
 * Holds a test attempt's totals and a list of per-section results, readable through getters only.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The result of a test attempt: the counts, score out of total, seconds taken and each section's result. */
public class OverviewEntity implements Serializable {
    private String score;
    private int correct;
    private int incorrect;
    private int unattempted;
    private String total;
    private long totalTimeConsumed;
    private ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList;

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

    public String getTotal() {
        return total;
    }

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public ArrayList<SectionOverviewEntity> getSectionOverviewEntityArrayList() {
        return sectionOverviewEntityArrayList;
    }

    @Override
    public String toString() {
        // Prints score over total, then the correct, incorrect and unattempted counts and the time
        // with an s suffix; for example score 12, total 20, counts 6, 2, 2 and 540 seconds give
        // OverviewEntity{12/20, 6, 2, 2, 540s}. The section list is left out.
        return "OverviewEntity{" + score + "/" + total + ", " + correct + ", " + incorrect + ", " + unattempted + ", " + totalTimeConsumed + "s}";
    }
}
