package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CurrentAffairsFragment;

/**
 * Hosts the current-affairs tabs, titled by the tile's "title" extra when one is passed. Quizzes
 * open over the tabs in cf_fragment_container, web pages over the whole screen in coordinator.
 */
public class CurrentAffairsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        if (savedInstanceState != null) return;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.cf_fragment_container, new CurrentAffairsFragment(getIntent().getStringExtra("title"))).commit();
    }
}
