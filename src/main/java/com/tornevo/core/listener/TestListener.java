package com.tornevo.core.listener;

import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;

import java.util.List;

/** Receives a test's questions, by section, and the server's result of the submitted attempt. */
public interface TestListener {
    void setQuestions(List<QuestionResponseModel> sections);
    void showResult(TestAttemptServerResponseModel result);
    void setLayoutForNoConnection();
}
