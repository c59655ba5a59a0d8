/*
 * Wraps one RankModel, a rank out of a total, as data.
 */
package com.tornevo.core.model;

public class RankResponse {
    private RankModel data;

    public RankModel getData() {
        return data;
    }
}
