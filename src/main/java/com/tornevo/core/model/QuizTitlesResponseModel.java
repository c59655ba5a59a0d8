/*
 * Wraps the QuizTitleModel list that getData returns and is declared Serializable.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

public class QuizTitlesResponseModel implements Serializable {
    private List<QuizTitleModel> data;

    public List<QuizTitleModel> getData() {
        return data;
    }
}
