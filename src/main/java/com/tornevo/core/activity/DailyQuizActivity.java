package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.QuizCategory;

/**
 * The daily quiz tile's screen: QuizCategory, headed by the tile's "title" extra when one is
 * passed, in dq_fragment_container, where the quiz lists open quizzes over it.
 */
public class DailyQuizActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.dq_fragment_container, new QuizCategory(getIntent().getStringExtra("title"))).commit();
        }
    }
}
