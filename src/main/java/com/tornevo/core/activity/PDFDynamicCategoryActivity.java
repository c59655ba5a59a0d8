/*
 * Titles the shared study-material screen with the category from the Intent and asks the view
 * model for that category's PDFs. setData then fills the list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.adapter.StudyMaterialUCSingleCategoryAdapter;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/** The PDFs of the study-material category in the "category" extra. */
public class PDFDynamicCategoryActivity extends StudyMaterialBaseActivity {
    private final StudyMaterialUCSingleCategoryAdapter adapter = new StudyMaterialUCSingleCategoryAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing extra into the text "null", which then both titles the
        // screen and is sent as the category.
        String category = String.valueOf(getIntent().getStringExtra("category"));
        title.setText(category);
        viewModel.getStudyMaterialsByCategory(category, this);
    }

    @Override
    public void setData(List<StudyModel> data) {
        // The adapter is cleared first, so a repeated callback replaces the list instead of
        // appending to it.
        adapter.clearData();
        adapter.addData(data);
        showList(adapter);
    }
}
