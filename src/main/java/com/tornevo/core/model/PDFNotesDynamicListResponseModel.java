/*
 * Wraps the list of PDFNotesDynamicListDataModel entries that getData returns.
 */
package com.tornevo.core.model;

import java.util.List;

public class PDFNotesDynamicListResponseModel {
    private List<PDFNotesDynamicListDataModel> data;

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
