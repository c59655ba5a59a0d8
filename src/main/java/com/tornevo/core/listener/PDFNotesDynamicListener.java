package com.tornevo.core.listener;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.List;

/** Told which notes category was tapped; receives the notes categories and one category's notes. */
public interface PDFNotesDynamicListener extends StudyMaterialListener {
    void categorizedOnClick(String category);

    void setNoteCategories(List<String> categories);

    void setNotes(List<PDFNotesDynamicListDataModel> notes);
}
