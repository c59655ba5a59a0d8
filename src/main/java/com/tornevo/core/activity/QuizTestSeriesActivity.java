package com.tornevo.core.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.QuizTestSeriesAdapter;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.List;

/**
 * The quiz test series (home tile; "title" extra from the new home) as cards; a card opens its
 * series' screen.
 */
public class QuizTestSeriesActivity extends TestSeriesActivity {

    private QuizTestSeriesAdapter quizTestSeriesAdapter;

    @Override
    protected void showTestSeries() {
        quizTestSeriesAdapter = new QuizTestSeriesAdapter(this, this, this, this);
        RecyclerView list = findViewById(R.id.test_series_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(quizTestSeriesAdapter);
        testSeriesViewModel.fetchQuizTestSeries(this);
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {
        quizTestSeriesAdapter.updateData(quizTestSeriesDataModels);
    }
}
