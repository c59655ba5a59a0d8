package com.tornevo.core.listener;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

/** Receives quiz titles and exams, and the quiz picked in a list. */
public interface QuizListListener extends CommonListener {
    void setQuizTitles(List<? extends QuizTitleModel> quizTitles);
    void setQuizExams(List<? extends QuizExam> quizExams);
    void setLatestQuiz(List<? extends QuizTitleModel> quizTitles);
    void setCurrentQuizModel(QuizTitleModel quizTitleModel);
    void insertLead(QuizTitleModel quizTitleModel);
    void handleLayouts(boolean isError);
}
