/*
 * Wraps the StudyMaterialUniqueCategoryData list that getData returns;
 * PDFNotesDynamicResponseModel wraps the same type.
 */
package com.tornevo.core.model;

import java.util.List;

public class StudyMaterialUniqueCategoryResponse {
    private List<StudyMaterialUniqueCategoryData> data;

    public List<StudyMaterialUniqueCategoryData> getData() {
        return data;
    }
}
