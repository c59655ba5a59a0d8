package com.tornevo.core.listener;

import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.List;

/** Receives a test's questions, by section, and the server's result of the submitted attempt. */
public interface TestListener {
    void setQuestions(List<QuestionResponseModel> sections);
    void showResult(TestAttemptServerResponseModel result);
    void setLayoutForNoConnection();
    /** A finished test's questions (null when already given), their other-language form and their solutions, each null when the test has none. */
    void setResultQuestions(List<QuestionResponseModel> sections, List<QuestionResponseModel> translated, List<TestQuestionSolutionModel> solutions);
}
