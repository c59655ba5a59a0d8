package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.FeedFragment;

/**
 * Hosts the feed: the general one, or a course's when a "courseid" extra is passed (handed to the
 * fragment as its arguments).
 */
public class FeedActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState != null) return;
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, FeedFragment.TAG).commit();
    }
}
