/*
 * Callbacks for the test-title screen of a series. setTestTitle delivers three lists at once:
 * objective tests, PDF tests and subjective tests. An overloaded setView accepts whichever of the
 * two series types was opened. The remaining methods cover choosing a mode, opening, reattempting
 * and checking attempts of a test, and fetching its paper.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/** Receives the tests of a series and the steps of attempting one. */
public interface TestTitleFragmentListener {
    void setTestTitle(List<TestTitleModel> testTitleModelList, List<TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList);
    void setLayoutForNoConnection();
    void setView(QuizTestSeriesDataModel quizTestSeriesDataModel);
    void setView(TestSeriesModel testSeriesModel);
    void selectTestTitle(TestTitleModel testTitleModel);
    void setTestMode(int testMode);
    void moveToTestSubjective(TestSubjectiveModel testSubjectiveModel);
    void reattemptTest(TestTitleModel testTitleModel);
    void insertLead(String remarks);
    void loadingData(boolean value);
    /**
     * The attempt check is a request followed by one of two callbacks. isReattempt goes into the
     * request and comes back on success, so the caller can tell a first attempt from a retry. The
     * failure callback carries only the test.
     */
    void getTestAttemptsCount(TestTitleModel testTitleModel, boolean isReattempt);
    void testAttemptCountSuccess(TestTitleModel testTitleModel, boolean isReattempt);
    void testAttemptCountFailure(TestTitleModel testTitleModel);
    /**
     * Both methods take the same test, so a caller can check presence before fetching the paper.
     */
    boolean isTestPaperPresent(TestTitleModel testTitleModel);
    TestPaperModel getTestPaperPresent(TestTitleModel testTitleModel);
}
