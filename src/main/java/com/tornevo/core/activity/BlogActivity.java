package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.BlogFragment;

/** Hosts the blog list, headed by the tile's "title" extra when one is passed. */
public class BlogActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState != null) return;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new BlogFragment(getIntent().getStringExtra("title"))).commit();
    }
}
