/*
 * Callbacks for a test series screen, with one pair of methods for each of two list shapes:
 * TestSeriesModel and QuizTestSeriesDataModel each get a list setter and an overloaded selection
 * setter, plus connection and my-test signals.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/** Receives test series lists and the series picked in a list. */
public interface TestSeriesFragmentListener {
    void setTestSeries(List<TestSeriesModel> testSeriesModelList);
    void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels);
    void setSelectedTestSeries(TestSeriesModel testSeries);
    void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeries);
    void setLayoutForNoConnection();
    void setMyTest();
}
