package com.tornevo.core.model;

/** A result's rank among the test's attempts, of total. */
public class RankModel {
    private int rank;
    private int total;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }
}
