package com.tornevo.core.model;

import java.util.List;

/** The server's scoring of a submitted quiz: the score and its questions by how each was answered. */
public class QuizSolutionResponseModel {
    private int score;
    private List<QuizQuestionsModel> correct;
    private List<QuizQuestionsModel> wrong;
    private List<QuizQuestionsModel> unattempted;

    public int getScore() {
        return score;
    }

    public List<QuizQuestionsModel> getCorrect() {
        return correct;
    }

    public List<QuizQuestionsModel> getWrong() {
        return wrong;
    }

    public List<QuizQuestionsModel> getUnattempted() {
        return unattempted;
    }
}
