package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.model.QuizTitleModel;

/**
 * A quiz opened from a quiz list (the quiz screen belongs to the quiz area); in this plain form it
 * shows the quiz's title.
 */
public class QuizMainFragment extends CustomFragment {
    private QuizTitleModel quiz;

    public QuizMainFragment() {
    }

    public QuizMainFragment(QuizTitleModel quiz, int containerId, boolean isSolution) {
        this.quiz = quiz;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setBackgroundColor(0xFFFFFFFF);
        if (quiz != null) title.setText(quiz.getTitle());
        return title;
    }
}
