package com.tornevo.core.listener;

import com.tornevo.core.model.QuizTitleModel;

/** Receives the quiz of a video. */
public interface VideoQuizListener {
    void setQuizTitleModel(QuizTitleModel quizTitleModel);
    void getVideoQuiz(String quizTitleID);
}
