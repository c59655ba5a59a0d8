package com.tornevo.core.listener;

import com.tornevo.core.model.RankModel;

/** Receives the rank of a test result. */
public interface TestOverviewListener {
    void setRank(RankModel rankModel);
}
