/*
 * Wraps the list of QuizQuestionsModel entries that getData returns.
 */
package com.tornevo.core.model;

import java.util.List;

public class QuizQuestionsResponse {
    private List<QuizQuestionsModel> data;

    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
