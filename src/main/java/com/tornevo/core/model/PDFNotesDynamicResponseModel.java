/*
 * Wraps a list of StudyMaterialUniqueCategoryData, each giving one category string.
 */
package com.tornevo.core.model;

import java.util.List;

public class PDFNotesDynamicResponseModel {
    private List<StudyMaterialUniqueCategoryData> data;

    public List<StudyMaterialUniqueCategoryData> getData() {
        return data;
    }
}
