package com.tornevo.core.listener;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

/** Told which question's full solution to open. */
public interface ResultListener {
    void OnFullSolutionClick(TestQuestionModel question, List<TestQuestionModel> questions, int position);
}
