/*
 * Shows a scored quiz: a score line over questions.size(), a row of four tabs and one RecyclerView
 * whose adapter is replaced each time a tab is selected. Tab positions 0 to 2 map to result's
 * correct, wrong and unattempted lists and to AttemptType.values() at the same index. Position 3
 * shows every question through QuizSolutionAdapter. The list is filled with the correct category
 * at start, without waiting for a tab event.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;
import com.tornevo.core.adapter.AttemptListAdapter;
import com.tornevo.core.adapter.QuizSolutionAdapter;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionResponseModel;

import java.util.Arrays;
import java.util.List;

/**
 * A scored quiz (QuizMainFragment opens it in its own container): the score, then a tab for each
 * attempt category, whose rows open the full solution in that container, and one of all solutions.
 */
public class QuizResultFragment extends CustomFragment {
    private List<QuizQuestionsModel> questions;
    private QuizSolutionResponseModel result;
    private int containerId;

    /**
     * The framework re-creates fragments through a public no-argument constructor; this one sets
     * none of the fields.
     */
    public QuizResultFragment() {
    }

    /**
     * containerId is only stored to be handed on to each AttemptListAdapter.
     */
    public QuizResultFragment(List<QuizQuestionsModel> questions, QuizSolutionResponseModel result, int containerId) {
        this.questions = questions;
        this.result = result;
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.quiz_score)).setText(getString(R.string.quiz_score, result.getScore(), questions.size()));
        RecyclerView list = view.findViewById(R.id.result_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // This order must match both names and AttemptType.values(), since onTabSelected indexes
        // all three with one position.
        List<List<QuizQuestionsModel>> categories = Arrays.asList(result.getCorrect(), result.getWrong(), result.getUnattempted());
        int[] names = {R.string.quiz_correct, R.string.quiz_wrong, R.string.quiz_unattempted};
        TabLayout tabs = view.findViewById(R.id.result_tabs);
        // Each title carries its category's size, e.g. three wrong answers format quiz_wrong with
        // 3.
        for (int i = 0; i < names.length; i++) tabs.addTab(tabs.newTab().setText(getString(names[i], categories.get(i).size())));
        tabs.addTab(tabs.newTab().setText(R.string.quiz_solutions));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions 0 to 2 are below categories.size() (3) and pick a category; position
                // 3, the solutions tab, falls through to QuizSolutionAdapter.
                list.setAdapter(position < categories.size()
                        ? new AttemptListAdapter(context, categories.get(position), AttemptType.values()[position], containerId)
                        : new QuizSolutionAdapter(context, questions));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab as it is added, before the listener exists, so
        // onTabSelected never fired for it; the correct list is set here by hand. Tapping it again
        // reaches the empty onTabReselected.
        list.setAdapter(new AttemptListAdapter(context, categories.get(0), AttemptType.correct, containerId));
    }
}
