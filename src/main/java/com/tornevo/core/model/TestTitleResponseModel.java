/*
 * Holds three separate lists, one for each kind of test, each read through its own getter. None of
 * them is initialised here, so a list that is never assigned is null.
 */
package com.tornevo.core.model;

import java.util.List;

/** get/test_titleV2: a series' tests, PDF tests and subjective tests. */
public class TestTitleResponseModel {
    private List<TestTitleModel> testTitle;
    private List<TestPdfModel> testPdf;
    private List<TestSubjectiveModel> testSubjective;

    public List<TestTitleModel> getTestTitle() {
        return testTitle;
    }

    public List<TestPdfModel> getTestPdf() {
        return testPdf;
    }

    public List<TestSubjectiveModel> getTestSubjective() {
        return testSubjective;
    }
}
