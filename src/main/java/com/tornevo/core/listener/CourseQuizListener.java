package com.tornevo.core.listener;

import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

/** Receives the quizzes of a course. */
public interface CourseQuizListener {
    void setQuizTitles(List<? extends QuizTitleModel> quizTitles);
}
