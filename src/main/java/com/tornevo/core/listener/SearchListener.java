package com.tornevo.core.listener;

import com.tornevo.core.model.TestSeriesModel;

/** Opens a test series picked in search. */
public interface SearchListener {
    void setMyTest(boolean isMyTest);
    void setSelectedTestSeries(TestSeriesModel testSeriesModel);
    void moveToTestTitleFragment();
}
