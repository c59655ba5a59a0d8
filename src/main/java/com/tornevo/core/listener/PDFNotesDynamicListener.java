package com.tornevo.core.listener;

/** Told which notes category was tapped. */
public interface PDFNotesDynamicListener {
    void categorizedOnClick(String category);
}
