/*
 * Works in two steps on the shared study-material layout. The categories list fills from
 * getPDFNotesDynamic, and a tap calls categorizedOnClick, which requests that category's notes.
 * setNotes then shows those notes in the main list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.PDFNotesDynamicCategorizedAdapter;
import com.tornevo.core.adapter.PDFNotesDynamicListAdapter;
import com.tornevo.core.listener.PDFNotesDynamicListener;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.List;

/** The dynamic notes: their categories (get/notes2_unique_categories); a tapped one lists its PDFs. */
public class PDFNotesDynamicActivity extends StudyMaterialBaseActivity implements PDFNotesDynamicListener {
    /**
     * One adapter serves every category; each tap clears it rather than replacing it.
     */
    private final PDFNotesDynamicListAdapter notes = new PDFNotesDynamicListAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getPDFNotesDynamic(this);
    }

    @Override
    public void setNoteCategories(List<String> names) {
        categories.setAdapter(new PDFNotesDynamicCategorizedAdapter(names, this));
        categories.setVisibility(View.VISIBLE);
        // Once categories arrive, the empty-state view is hidden.
        noData.setVisibility(View.GONE);
    }

    @Override
    public void categorizedOnClick(String category) {
        // The adapter is cleared before the request, so notes of the previously tapped category
        // don't mix in.
        notes.clearData();
        viewModel.getPDFNotesDynamicList(0, category, this);
    }

    @Override
    public void setNotes(List<PDFNotesDynamicListDataModel> list) {
        // Notes are appended, so several deliveries for one category add up until the next tap
        // clears them.
        notes.addData(list);
        showList(notes);
    }
}
