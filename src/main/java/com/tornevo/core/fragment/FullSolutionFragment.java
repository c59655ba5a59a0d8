/*
 * Shows one quiz question's solution by giving QuizSolutionAdapter a one-item list in a
 * RecyclerView built in code, with no layout file.
 */
package com.tornevo.core.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.QuizSolutionAdapter;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.Collections;

/** One quiz question's full solution, over the quiz result: its row of the solutions list. */
public class FullSolutionFragment extends CustomFragment {
    private QuizQuestionsModel question;

    public FullSolutionFragment() {
    }

    public FullSolutionFragment(QuizQuestionsModel question) {
        this.question = question;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // A white background and a clickable view keep whatever lies beneath from showing through
        // and from receiving taps while this list covers it.
        list.setBackgroundColor(Color.WHITE);
        list.setClickable(true);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // singletonList gives the adapter a fixed list holding only the question passed to the
        // constructor.
        list.setAdapter(new QuizSolutionAdapter(context, Collections.singletonList(question)));
        return list;
    }
}
