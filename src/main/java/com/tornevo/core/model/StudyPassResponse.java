/*
 * Wraps the list of StudyPassDataModel entries that getData returns.
 */
package com.tornevo.core.model;

import java.util.List;

public class StudyPassResponse {
    private List<StudyPassDataModel> data;

    public List<StudyPassDataModel> getData() {
        return data;
    }
}
