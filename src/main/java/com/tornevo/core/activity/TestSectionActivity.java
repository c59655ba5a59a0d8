/*
 * Lets the user pick one section before taking a sectioned test. onCreate builds the screen in
 * code as a vertical LinearLayout holding the selected test's title, then fetches that test's
 * questions through TestViewModel. setQuestions adds a button for each section below the title.
 * Tapping one starts TestActivity with that section's id and closes this screen. The other
 * TestListener callbacks are empty, so results and connection failures show nothing here.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.listener.TestListener;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

/**
 * The section choice before a test with a section selector (NewTestPDFFragment starts it with no
 * extras): the selected test's title and a button for each of its sections, which takes the test
 * in that section alone (TestActivity given its "sectionId").
 */
public class TestSectionActivity extends CustomAppCompatActivity implements TestListener {

    /**
     * This is the root layout; buttons are appended below the title in the order the sections
     * arrive.
     */
    private LinearLayout sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestViewModel testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        // The test comes from TestViewModel's selection rather than from intent extras.
        TestTitleModel testTitleModel = testViewModel.getSelectedTestTitle();
        sections = new LinearLayout(this);
        sections.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(testTitleModel.getTitle());
        sections.addView(title);
        setContentView(sections);
        // Only the section names and ids are used from this fetch.
        testViewModel.fetchQuestions(this, testTitleModel);
    }

    @Override
    public void setQuestions(List<QuestionResponseModel> sectionList) {
        for (QuestionResponseModel section : sectionList) {
            Button button = new Button(this);
            button.setText(section.getSectionName());
            button.setOnClickListener(view -> {
                // TestActivity takes only the questions whose section id matches this extra.
                startActivity(new Intent(this, TestActivity.class).putExtra("sectionId", section.getSectionId()));
                // Finishing this screen means Back from the test does not return to the section
                // choice.
                finish();
            });
            sections.addView(button);
        }
    }

    @Override
    public void showResult(TestAttemptServerResponseModel result) {
    }

    @Override
    public void setLayoutForNoConnection() {
    }

    @Override
    public void setResultQuestions(List<QuestionResponseModel> sections, List<QuestionResponseModel> translated, List<TestQuestionSolutionModel> solutions) {
    }
}
